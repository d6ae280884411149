/*
 * Loads one page of the user's fans plus a separate MY_GUESS result, and pushes each through its
 * own presenter callback. requestFansData starts the fans request and then the guess request. Both
 * requests add the stored login token as a header, and the fans request also adds a platform
 * header. Fans results go to updateUi and guess results go to updatePromoterUi, with null meaning
 * there is no usable data. Exceptions raised while starting the requests or inside any callback
 * are printed and swallowed, not passed on.
 */
package com.example.biz_earn.mvp.model;

import com.example.biz_earn.bean.FansBean;
import com.example.biz_earn.bean.PromoterBean;
import com.example.biz_earn.mvp.MyFansContract;
import com.example.biz_earn.mvp.presenter.MyFansPresenter;
import com.example.func_http.user.YDRestClient;
import com.umeng.biz_res_com.params.BaseParams;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.mvp.BaseModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.ToastUtils;

import java.util.List;

public class MyFansModel extends BaseModel<MyFansPresenter, MyFansContract.Model> {

    public MyFansModel(MyFansPresenter searchPresenter) {
        super(searchPresenter);
    }

    private MyFansContract.Model mModelContract = new MyFansContract.Model() {
        @Override
        public void requestFansData(int pageNum) {
            // Both calls share one try block, so if request throws, requestGuess never starts.
            try {
                 request( pageNum);
                 requestGuess();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public MyFansContract.Model getContract() {
        return mModelContract;
    }

    /**
     * The page size is fixed at 20, against 5 on the card list, and pageNum is passed through
     * unchecked.
     */
    private void request( int pageNum) {
        BaseParams params = new BaseParams(0);
        params.put("pageNum", pageNum);
        params.put("pageSize", 20);
        // The token is read from SPController on each call with an empty-string default. When no
        // token is stored, the header is still added, with an empty value.
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.getAsyncHttpClient().addHeader("platform", "3");
        YDRestClient.post(params, UrlConstant.MY_FANS_LIST, new RuYiBaseResponseHandle<FansBean>(FansBean.class) {
            @Override
            public void onSuccess(FansBean result) {
                try {
                    if (null != result && null != result.getCode() && result.getCode().equals("2000")) {
                        FansBean.DataBean data = result.getData();
                        // data, fansList and records are null-checked one level at a time. Any
                        // missing level, or an empty records list, ends in updateUi(null). On
                        // success the whole DataBean is passed on, not just the records list.
                        FansBean.DataBean.FansListBean fansList = data == null ? null : data.getFansList();
                        List<FansBean.DataBean.FansListBean.RecordsBean> records = fansList == null ? null : fansList.getRecords();
                        if (records != null && records.size() > 0) {
                            p.getContract().updateUi(data);
                        } else {
                            p.getContract().updateUi(null);
                        }
                    } else {
                        p.getContract().updateUi(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                String errorInfo = errorMsg;
                try {
                    if (errorInfo == null) {
                        errorInfo = "服务器异常";
                    }
                    // As on the card list, only error code -100 skips the toast, and
                    // updateUi(null) runs regardless.
                    if (!"-100".equals(errorCode)) {
                        ToastUtils.showToastSafe(errorInfo);
                    }
                    p.getContract().updateUi(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts a bare parameter set with only the token header. Success needs code "2000" and
     * non-null data, and anything else ends in updatePromoterUi(null).
     */
    private void requestGuess() {
        BaseParams params = new BaseParams(0);
        YDRestClient.getAsyncHttpClient().addHeader("token", SPController.getInstance().getValue(SpContants.id.USER_LOGIN_TOKEN, ""));
        YDRestClient.post(params, UrlConstant.MY_GUESS, new RuYiBaseResponseHandle<PromoterBean>(PromoterBean.class) {
            @Override
            public void onSuccess(PromoterBean result) {
                try {
                    if (null != result && null != result.getCode() && result.getCode().equals("2000")
                            && result.getData()!=null) {
                        p.getContract().updatePromoterUi(result.getData());
                    } else {
                        p.getContract().updatePromoterUi(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                // Unlike the fans request, a failure here shows no toast, and
                // updatePromoterUi(null) is its only effect.
                String errorInfo = errorMsg;
                try {
                    p.getContract().updatePromoterUi(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
