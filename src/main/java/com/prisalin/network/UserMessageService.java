package com.prisalin.network;

import com.umeng.biz_res_com.bean.MessageCenterBean;
import com.umeng.biz_res_com.bean.MessageListBean;
import com.umeng.biz_res_com.bean.ReadMessageBean;
import com.umeng.biz_res_com.bean.UnReadMessage;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 抽象类用于获取用户消息
 */
public interface UserMessageService {
    /**
     * 获取用户消息数目统计
     * @param paramsMap
     * @return
     */
    @POST("userMessageCenter/unreadNum")
    Observable<MessageCenterBean> getMessageCenterInfo(@Body Map<String, String> paramsMap);

    /**
     * 获取用户消息列表
     * @param paramsMap
     * @return
     */
    @POST("userMessageCenter/messageList")
    Observable<MessageListBean> getMessageListByType(@Body Map<String, Object> paramsMap);

    /**
     * 阅读信息
     * @param setParam
     * @return
     */
    @POST("userMessageCenter/read")
    Observable<ReadMessageBean> readMessage(@Body Map<String, Object> setParam);

    /**
     * 获取全部未读消息数
     * @param paramsMap
     * @return
     */
    @POST("userMessageCenter/allUnreadNum")
    Observable<UnReadMessage> getAllUnreadMessage(@Body Map<String, Object> paramsMap);
}
