/*
 * Reply whose data reaches a list of code and url pairs through ctripConfigDto.configs; each level
 * is returned as stored and may be null.
 */
package com.umeng.biz_res_com.bean;

import java.util.List;

public class XieChenBean extends ResponseBean<XieChenBean.DataBean> {
    public static class DataBean {
        private CtripConfigDtoBean ctripConfigDto;

        public CtripConfigDtoBean getCtripConfigDto() {
            return ctripConfigDto;
        }

        public static class CtripConfigDtoBean {
            private List<ConfigsBean> configs;

            public List<ConfigsBean> getConfigs() {
                return configs;
            }

            /**
             * No lookup by code is provided, so finding the url for a code means scanning configs.
             */
            public static class ConfigsBean {
                private String code;
                private String url;

                public String getCode() {
                    return code;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
