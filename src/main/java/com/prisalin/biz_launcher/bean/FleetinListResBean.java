/*
 * Data model for one page of gas stations. ResponseBean<DataBean> supplies the response envelope,
 * DataBean holds the page's records, and each RecordsBean describes one station through plain
 * fields with matching getters and setters. DataBean and RecordsBean implement Serializable, so a
 * station can be passed in an Intent extra or a Bundle. There is no logic here: any unit
 * conversion, sorting or validation is left to the callers.
 */
package com.prisalin.biz_launcher.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of oil/select/gasStationPageInfo: one page of gas stations near the given position.
 */
public class FleetinListResBean extends ResponseBean<FleetinListResBean.DataBean> {

    public static class DataBean implements Serializable {
        /**
         * No default list is created, so records stays null unless it is set or filled from the
         * response.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One station. Prices are in fen as text; dist is in distMetrics units (for example "km").
         */
        public static class RecordsBean implements Serializable {
            /**
             * The station's id, kept as text.
             */
            private String gasId;
            private String gasName;
            /**
             * Two logo URLs per station, a small and a big one.
             */
            private String gasLogoSmall;
            private String gasLogoBig;
            private String gasAddress;
            /**
             * Latitude and longitude are primitive doubles, so an absent value reads as 0.0
             * instead of null.
             */
            private double gasAddressLatitude;
            private double gasAddressLongitude;
            /**
             * Also a primitive, so a missing distance reads as 0.0.
             */
            private double dist;
            private String distMetrics;
            private String oilNo;
            /**
             * Both prices are strings and must be parsed before any arithmetic or comparison. For
             * example, "650" fen is 6.50 yuan, because 100 fen make one yuan.
             */
            private String oilPrice;
            private String standardOilPrice;

            public String getGasId() {
                return gasId;
            }

            public void setGasId(String gasId) {
                this.gasId = gasId;
            }

            public String getGasName() {
                return gasName;
            }

            public void setGasName(String gasName) {
                this.gasName = gasName;
            }

            public String getGasLogoSmall() {
                return gasLogoSmall;
            }

            public void setGasLogoSmall(String gasLogoSmall) {
                this.gasLogoSmall = gasLogoSmall;
            }

            public String getGasLogoBig() {
                return gasLogoBig;
            }

            public void setGasLogoBig(String gasLogoBig) {
                this.gasLogoBig = gasLogoBig;
            }

            public String getGasAddress() {
                return gasAddress;
            }

            public void setGasAddress(String gasAddress) {
                this.gasAddress = gasAddress;
            }

            public double getGasAddressLatitude() {
                return gasAddressLatitude;
            }

            public void setGasAddressLatitude(double gasAddressLatitude) {
                this.gasAddressLatitude = gasAddressLatitude;
            }

            public double getGasAddressLongitude() {
                return gasAddressLongitude;
            }

            public void setGasAddressLongitude(double gasAddressLongitude) {
                this.gasAddressLongitude = gasAddressLongitude;
            }

            public double getDist() {
                return dist;
            }

            public void setDist(double dist) {
                this.dist = dist;
            }

            public String getDistMetrics() {
                return distMetrics;
            }

            public void setDistMetrics(String distMetrics) {
                this.distMetrics = distMetrics;
            }

            public String getOilNo() {
                return oilNo;
            }

            public void setOilNo(String oilNo) {
                this.oilNo = oilNo;
            }

            /**
             * Returns the stored text as it is, with no formatting or unit conversion.
             */
            public String getOilPrice() {
                return oilPrice;
            }

            public void setOilPrice(String oilPrice) {
                this.oilPrice = oilPrice;
            }

            public String getStandardOilPrice() {
                return standardOilPrice;
            }

            public void setStandardOilPrice(String standardOilPrice) {
                this.standardOilPrice = standardOilPrice;
            }
        }
    }
}
