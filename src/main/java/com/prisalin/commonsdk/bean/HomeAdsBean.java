/*
 * Models a response parsed with Gson: a code, a message and a DataBean payload that holds a
 * version, a new-user offer and a list of config entries. success() accepts only the code "2000".
 * getorderlyList splits the config entries into four sets by module type and sorts each set by
 * weight. It rebuilds the map from configList on every call, so later changes to the list show up
 * on the next call.
 */
package com.prisalin.commonsdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * @description: 首页请求
 * @package: com.prisalin.commonsdk.bean
 */
public class HomeAdsBean {
    /**
     * Calling equals on the literal means a null code gives false instead of throwing.
     */
    public boolean success() {
        return "2000".equals(code);
    }

    private String code;
    private DataBean data;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Payload of the response. The four constants have the same values, 0 to 3, as the module
     * types that getorderlyList uses as map keys.
     */
    public static class DataBean {
        public static final int VIEWPAGER = 0;
        public static final int E_COMMERCE_PLATFORM = 1;
        public static final int HENG_TONG = 2;
        public static final int HENG_TONG_ADS = 3;

        private int version;
        private List<ConfigListBean> configList;
        /**
         * Assigned and returned only by getorderlyList, which replaces it on each call.
         */
        private Map<Integer, Set<ConfigListBean>> integerListMap;

        /**
         * configList must not be null, or the loop throws NullPointerException. For example, beans
         * A (type 1, weight 5), B (type 1, weight 2) and C (type 3, weight 2) give key 1 -> [B, A]
         * and key 3 -> [C], and keys 0 and 2 map to empty sets.
         */
        public Map<Integer, Set<ConfigListBean>> getorderlyList() {
                Comparator<ConfigListBean> comparator = new Comparator<ConfigListBean>() {
                    @Override
                    public int compare(ConfigListBean o1, ConfigListBean o2) {
                        // Weight orders the beans; beans of equal weight keep their order in
                        // configList, so a TreeSet keeps each of them. The subtraction orders
                        // correctly only while the difference fits in an int.
                        int byWeight = o1.getWeight() - o2.weight;
                        // indexOf finds a bean with Object.equals, which ConfigListBean does not
                        // override, so it matches by identity. If the same bean object appears
                        // twice, it compares as equal to itself and the set keeps it once.
                        return byWeight != 0 ? byWeight : configList.indexOf(o1) - configList.indexOf(o2);
                    }

                    public boolean equals(ConfigListBean obj) {
                        return false;
                    }
                };

                // All four keys exist before the loop, so get(0) to get(3) never return null, and
                // callers get an empty set for a module type that has no beans.
                integerListMap = new HashMap<>();
                integerListMap.put(0, new TreeSet<ConfigListBean>(comparator));
                integerListMap.put(1, new TreeSet<ConfigListBean>(comparator));
                integerListMap.put(2, new TreeSet<ConfigListBean>(comparator));
                integerListMap.put(3, new TreeSet<ConfigListBean>(comparator));

                // A bean whose module type is outside 0 to 3 is left out of the map.
                for (ConfigListBean bean : configList) {
                    if (bean.getModuleType() == 0) {
                        integerListMap.get(0).add(bean);
                    }else if (bean.getModuleType() == 1) {
                        integerListMap.get(1).add(bean);
                    } else if (bean.getModuleType() ==2) {
                        integerListMap.get(2).add(bean);
                    } else if (bean.getModuleType() ==3) {
                        integerListMap.get(3).add(bean);
                    }
                }


            return integerListMap;
        }

        private NewUserFreeResBean newUserFreeRes;

        public NewUserFreeResBean getNewUserFreeRes() {
            return newUserFreeRes;
        }

        public void setNewUserFreeRes(NewUserFreeResBean newUserFreeRes) {
            this.newUserFreeRes = newUserFreeRes;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public List<ConfigListBean> getConfigList() {
            return configList;
        }

        public void setConfigList(List<ConfigListBean> configList) {
            this.configList = configList;
        }


        /**
         * New-user offer block. Gson fills it by matching JSON keys to these field names, so
         * renaming a field changes the key it reads.
         */
        public static class NewUserFreeResBean {
            private String activityId;
            private String constantUrl;
            private int countDown;
            private String popOutUrl;
            private List<String> goodsImageUrls;

            public String getConstantUrl() {
                return constantUrl;
            }

            public void setConstantUrl(String constantUrl) {
                this.constantUrl = constantUrl;
            }

            public String getActivityId() {
                return activityId;
            }

            public void setActivityId(String activityId) {
                this.activityId = activityId;
            }

            public int getCountDown() {
                return countDown;
            }

            public void setCountDown(int countDown) {
                this.countDown = countDown;
            }

            public String getPopOutUrl() {
                return popOutUrl;
            }

            public void setPopOutUrl(String popOutUrl) {
                this.popOutUrl = popOutUrl;
            }

            public List<String> getGoodsImageUrls() {
                return goodsImageUrls;
            }

            public void setGoodsImageUrls(List<String> goodsImageUrls) {
                this.goodsImageUrls = goodsImageUrls;
            }
        }

        /**
         * One config entry. moduleType chooses its group in getorderlyList, and weight sets its
         * place inside that group.
         */
        public static class ConfigListBean {
            /**
             * Gson reads the JSON key "channel" into channelId. Renaming the field keeps that key,
             * but changing the annotation changes it.
             */
            @SerializedName("channel")
            private int channelId;
            private String forwardTitle;
            private String forwardUrl;
            private String imageUrl;
            private String miniAppId;
            private int moduleType;
            private boolean needLogin;
            private int pageType;
            private int terminalType;
            private String title;
            /**
             * Sort key within a module type. Lower weights come first, and beans with equal weight
             * keep their order in configList.
             */
            private int weight;

            public int getChannelId() {
                return channelId;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }

            public String getForwardTitle() {
                return forwardTitle;
            }

            public void setForwardTitle(String forwardTitle) {
                this.forwardTitle = forwardTitle;
            }

            public String getForwardUrl() {
                return forwardUrl;
            }

            public void setForwardUrl(String forwardUrl) {
                this.forwardUrl = forwardUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getMiniAppId() {
                return miniAppId;
            }

            public void setMiniAppId(String miniAppId) {
                this.miniAppId = miniAppId;
            }

            public int getModuleType() {
                return moduleType;
            }

            public void setModuleType(int moduleType) {
                this.moduleType = moduleType;
            }

            public boolean isNeedLogin() {
                return needLogin;
            }

            public void setNeedLogin(boolean needLogin) {
                this.needLogin = needLogin;
            }

            public int getPageType() {
                return pageType;
            }

            public void setPageType(int pageType) {
                this.pageType = pageType;
            }

            public int getTerminalType() {
                return terminalType;
            }

            public void setTerminalType(int terminalType) {
                this.terminalType = terminalType;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }
        }
    }
}
