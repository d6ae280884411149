/*
 * Carries the oil/select/oilPrice reply as a three-level tree: the envelope's data holds a list of
 * oil grades, and each grade holds the pump guns that dispense it. Every nested level is
 * Serializable, so the whole tree or any part of it can travel as a Serializable extra.
 */
package com.prisalin.biz_launcher.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of oil/select/oilPrice: the oil grades a station sells, each with its pump guns.
 */
public class OilInfoResBean extends ResponseBean<OilInfoResBean.DataBean> {

    public static class DataBean implements Serializable {
        /**
         * Not initialised here, so it is null until setOilPriceList is called or the reply fills
         * it; check for null before iterating.
         */
        private List<OilPriceListBean> oilPriceList;

        public List<OilPriceListBean> getOilPriceList() {
            return oilPriceList;
        }

        public void setOilPriceList(List<OilPriceListBean> oilPriceList) {
            this.oilPriceList = oilPriceList;
        }

        public static class OilPriceListBean implements Serializable {
            /**
             * Oil grade, for example 92 (shown as "92#").
             */
            private int oilNo;
            /**
             * Like oilPriceList, it has no default and can be null.
             */
            private List<GunNosBean> gunNos;

            public int getOilNo() {
                return oilNo;
            }

            public void setOilNo(int oilNo) {
                this.oilNo = oilNo;
            }

            public List<GunNosBean> getGunNos() {
                return gunNos;
            }

            public void setGunNos(List<GunNosBean> gunNos) {
                this.gunNos = gunNos;
            }

            /**
             * Holds only the number; the grade this gun pumps is the enclosing OilPriceListBean.
             */
            public static class GunNosBean implements Serializable {
                /**
                 * Pump gun number, shown as "3号".
                 */
                private int gunNo;

                public int getGunNo() {
                    return gunNo;
                }

                public void setGunNo(int gunNo) {
                    this.gunNo = gunNo;
                }
            }
        }
    }
}
