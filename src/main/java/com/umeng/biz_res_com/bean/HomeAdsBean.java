/*
 * Holds a response whose data block carries a version, a flat list of config entries and two
 * nested option blocks, behind a string result code and message. A caller checks success(), then
 * calls getorderlyList() on the data, which splits configList by moduleType into four
 * weight-ordered sets and stores them in integerListMap. The sets' comparator reads configList
 * each time it compares two entries, so the list should stay unchanged while the sets are in use.
 * ConfigListBean entries are the items being sorted, while NewUserFreeResBean and the
 * TaoBaoHomePageConfig object are only stored and returned.
 */
package com.umeng.biz_res_com.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class HomeAdsBean {

    private String code;
    private DataBean data;
    private String msg;

    /**
     * True only when code is exactly the text "2000"; calling equals on the literal makes a null
     * code return false instead of throwing.
     */
    public boolean success() {
        return "2000".equals(code);
    }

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

    public static class DataBean implements Serializable {
        /**
         * Values of ConfigListBean.moduleType; getorderlyList uses the same numbers 0 to 3 as
         * literal map keys, so renumbering one constant needs a matching change to the put calls.
         */
        public static final int VIEWPAGER = 0;
        public static final int E_COMMERCE_PLATFORM = 1;
        public static final int HENG_TONG = 2;
        public static final int HENG_TONG_ADS = 3;

        private int version;
        private List<ConfigListBean> configList;

        /**
         * Written only by getorderlyList, which replaces it with a new map on each call; it is
         * null until the first call.
         */
        private Map<Integer, Set<DataBean.ConfigListBean>> integerListMap;

        /**
         * Stored and returned only; nothing in this class reads it.
         */
        private TaoBaoHomePageConfig taobaoConfig;

        private NewUserFreeResBean newUserFreeRes;

        public TaoBaoHomePageConfig getTaobaoConfig() {
            return taobaoConfig;
        }

        public void setTaobaoConfig(TaoBaoHomePageConfig taobaoConfig) {
            this.taobaoConfig = taobaoConfig;
        }

        public NewUserFreeResBean getNewUserFreeRes() {
            return newUserFreeRes;
        }

        public void setNewUserFreeRes(NewUserFreeResBean newUserFreeRes) {
            this.newUserFreeRes = newUserFreeRes;
        }

        /**
         * Groups the config entries by module type, each group ordered by weight.
         */
        public Map<Integer, Set<ConfigListBean>> getorderlyList() {

            // Orders entries by ascending weight. A TreeSet treats a comparison result of 0 as a
            // duplicate, so entries of equal weight are ordered by their place in configList and
            // each is kept.
            Comparator<ConfigListBean> objectComparator = new Comparator<ConfigListBean>() {
                @Override
                public int compare(ConfigListBean o, ConfigListBean t1) {
                    // Example: weights 3 and 7 give -4, so the weight-3 entry comes first.
                    int byWeight = o.getWeight() - t1.weight;
                    return byWeight != 0 ? byWeight : configList.indexOf(o) - configList.indexOf(t1);
                }

                public boolean equals(ConfigListBean o) {
                    return false;
                }

            };
            // A fresh map on each call, so sets handed out by an earlier call are no longer the
            // ones held here; all four keys are present even when a type has no entries, so get(0)
            // to get(3) never return null.
            integerListMap = new HashMap<>();
            // Each bucket has its own TreeSet but shares one comparator, so all four order entries
            // the same way.
            integerListMap.put(0, new TreeSet<ConfigListBean>(objectComparator));
            integerListMap.put(1, new TreeSet<ConfigListBean>(objectComparator));
            integerListMap.put(2, new TreeSet<ConfigListBean>(objectComparator));
            integerListMap.put(3, new TreeSet<ConfigListBean>(objectComparator));

            // configList must be non-null here or the loop throws. An entry whose moduleType is
            // outside 0 to 3 matches no branch and is left out. Example: type-0 weights 5, 1, 5
            // give a set that iterates 1, 5, 5.
            for (ConfigListBean configListBean : configList) {
                if (configListBean.getModuleType() == VIEWPAGER) {
                    integerListMap.get(0).add(configListBean);
                } else if (configListBean.getModuleType() == E_COMMERCE_PLATFORM) {
                    integerListMap.get(1).add(configListBean);
                } else if (configListBean.getModuleType() == HENG_TONG) {
                    integerListMap.get(2).add(configListBean);
                } else if (configListBean.getModuleType() == HENG_TONG_ADS) {
                    integerListMap.get(3).add(configListBean);

                }

            }

            // Callers receive the stored map itself, not a copy; changes made to it or its sets
            // show through the field until the next call replaces it.
            return integerListMap;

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
         * One config entry: moduleType picks its bucket in getorderlyList and weight its position
         * within that bucket.
         */
        public static class ConfigListBean implements Serializable {

            private int moduleType;
            private String title;
            private String imageUrl;
            private boolean needLogin;
            private String miniAppId;
            private int terminalType;
            private String forwardUrl;
            private String trackName;
            private String forwardTitle;
            private int pageType;
            private int weight;
            private int flagType;
            /**
             * Gson reads and writes this field under the JSON key "channel", while the accessors
             * use the name channelId.
             */
            @SerializedName("channel")
            private int channelId;

            public int getFlagType() {
                return flagType;
            }

            public void setFlagType(int flagType) {
                this.flagType = flagType;
            }

            public String getTrackName() {
                return trackName;
            }

            public void setTrackName(String trackName) {
                this.trackName = trackName;
            }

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

        /**
         * Plain holder with no logic; goodsImageUrls is returned as stored and is null until set.
         */
        public static class NewUserFreeResBean implements Serializable {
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
    }
}
