/*
 * Maps a three-level tree: CityBean holds a list of CitylistBean, each CitylistBean has text p and
 * a list c of CBean, and each CBean has text n and a list a of ABean with text s. Lists are
 * returned as stored, so any level may be null when the field was absent.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

/**
 * Province / city / district tree read from the city.text asset.
 */
public class CityBean {
    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public static class CitylistBean {
        private String p;
        private List<CBean> c;

        public String getP() {
            return p;
        }

        public List<CBean> getC() {
            return c;
        }

        public static class CBean {
            private String n;
            private List<ABean> a;

            public String getN() {
                return n;
            }

            /**
             * The only setter in the tree, so n is the one value a caller can replace after the
             * tree is filled.
             */
            public void setN(String n) {
                this.n = n;
            }

            public List<ABean> getA() {
                return a;
            }

            public static class ABean {
                private String s;

                public String getS() {
                    return s;
                }
            }
        }
    }
}
