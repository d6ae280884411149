/*
 * Reply whose data is a list of saved addresses. Each UserAddressExResBean holds an id, a receiver
 * name and mobile, province, city, country, a street address and a default flag; every field
 * except id has a setter, so an entry can be edited in memory while keeping its id. Entries are
 * Serializable and contain only primitives and Strings.
 */
package com.umeng.biz_res_com.bean;

import java.io.Serializable;
import java.util.List;

public class UserAddressExRes extends ResponseBean<List<UserAddressExRes.UserAddressExResBean>> {
    public static class UserAddressExResBean implements Serializable {
        /**
         * No setter, so id stays as parsed, or 0 when absent.
         */
        private int id;
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String country;
        private String address;
        /**
         * A per-entry flag; nothing here keeps it unique across the list, so several entries, or
         * none, may be true.
         */
        private boolean defaultFlag;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isDefaultFlag() {
            return defaultFlag;
        }

        public void setDefaultFlag(boolean defaultFlag) {
            this.defaultFlag = defaultFlag;
        }
    }
}
