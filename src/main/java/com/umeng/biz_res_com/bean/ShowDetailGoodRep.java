/*
 * Reply whose data holds a goods detail url and a schemaUrl; DataBean is Serializable, so the pair
 * can be serialized on its own.
 */
package com.umeng.biz_res_com.bean;

import java.io.Serializable;

public class ShowDetailGoodRep extends ResponseBean<ShowDetailGoodRep.DataBean> {
    public static class DataBean implements Serializable {
        private String url;
        private String schemaUrl;

        public String getUrl() {
            return url;
        }

        /**
         * Only url can be replaced; schemaUrl stays as received.
         */
        public void setUrl(String url) {
            this.url = url;
        }

        public String getSchemaUrl() {
            return schemaUrl;
        }
    }
}
