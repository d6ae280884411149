/*
 * Groups the three interfaces of the search screen's MVP split. View receives hot keywords, a
 * failure signal and history. Model exposes loading, adding and clearing history. Preseter repeats
 * both the Model's operations and the View's result callbacks, so it can sit between them.
 */
package com.umeng.biz_search.mvp;

import com.prisalin.commonsdk.mvp.IView;

import java.util.List;

public class SearchContract {


    public interface View extends IView {
        /**
         * 请求成功返回
         */
        void requestHotKeyWordSuccess(List<String> mHotKeyData);

        /**
         * 请求失败
         */
        void requestHotKeyWordFailed();

        /**
         * 获取历史数据成功
         */
        void getHisDataResopnse(List<String> datas);
    }

    public interface Preseter {
        /**
         * 请求失败
         */
        void requestHotKeyWordFailed();

        /**
         * 请求热词，获取历史数据
         */
        void requestHotKeyWordAndHis();

        /**
         * Carries the hot keyword list, mirroring View.requestHotKeyWordSuccess.
         */
        void requestHotKeyWordSuccess(List<String> mHotKeyData);

        /**
         * 获取历史数据成功
         *
         * @param datas 历史数据
         */
        void getHisDataResopnse(List<String> datas);

        /**
         * 添加搜索历史
         */
        void add(String searchString);

        /**
         * 清空历史记录
         */
        void clearData();
    }

    public interface Model {
        /**
         * 请求热词，获取历史数据
         */
        void requestHotKeyWordAndHis();

        /**
         * 添加搜索历史
         */
        void add(String cStr);

        /**
         * 清空历史记录
         */
        void clearData();
    }
}
