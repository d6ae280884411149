package com.prisalin.biz_launcher.bean;

import com.umeng.biz_res_com.bean.ResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of home/tab: the hot-goods tab titles; type is the tab's id for home/tab/goods.
 */
public class HotGoodsTitles extends ResponseBean<List<HotGoodsTitles.HotGoodsTitlesBean>> {

    public static class HotGoodsTitlesBean implements Serializable {
        private String text;
        private int type;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
