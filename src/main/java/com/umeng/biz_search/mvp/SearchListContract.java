/*
 * Groups the empty View, presenter and Model interfaces that the result screen's MVP classes are
 * typed against.
 */
package com.umeng.biz_search.mvp;

import com.prisalin.commonsdk.mvp.IView;

public class SearchListContract {

    public interface View extends IView {

    }

    public interface Preseter {

    }

    public interface Model {

    }
}
