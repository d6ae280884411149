/*
 * Describes one timed activity whose warm-up, start and end time strings are parsed into
 * milliseconds by map(). validate runs map() and then checks that the three instants are in order
 * and close enough together. changeState places the current clock in one of four phases (before
 * warm-up, warm-up, running, ended), and each phase query recomputes it before reading it, so
 * answers follow the clock. EMPTY_DATA and NO_CHANGE_DATA are shared marker instances.
 */
package com.umeng.biz_res_com.bean.commonservice.response;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.umeng.biz_res_com.R;

import java.text.SimpleDateFormat;
import java.util.Objects;

import me.goldze.mvvmhabit.http.ApiDataIllegalException;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.Validate;

public class TaoLiJinConfig implements Validate {

    /**
     * Both markers start with all times zero and state -1, so equals cannot tell them apart; only
     * a reference comparison does.
     */
    public static final TaoLiJinConfig EMPTY_DATA = new TaoLiJinConfig();
    public static final TaoLiJinConfig NO_CHANGE_DATA = new TaoLiJinConfig();

    private String activityId ;
    private String imageUrl ;
    private String startTime ;
    private String endTime ;
    private String warmUpTime;
    /**
     * Stays -1 until changeState first runs; after that it always holds 1 to 4.
     */
    private int state=-1 ;

    private long activitiesStartTime;
    private long activitiesEndTime;
    private long activitiesPreStartTime;

    /**
     * Pattern the three time strings must follow. simpleDateFormat1 only formats the remaining
     * times for logging.
     */
    SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss") ;
    SimpleDateFormat simpleDateFormat1=new SimpleDateFormat("HH:mm:ss") ;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getWarmUpTime() {
        return warmUpTime;
    }

    public void setWarmUpTime(String warmUpTime) {
        this.warmUpTime = warmUpTime;
    }

    /**
     * Uses this instance's own formatter. It must run before any phase or countdown method, which
     * otherwise see zero times.
     */
    protected void map(){
        this.activitiesPreStartTime = TimeUtils.string2Millis(this.warmUpTime,simpleDateFormat) ;
        this.activitiesStartTime = TimeUtils.string2Millis(this.startTime,simpleDateFormat) ;
        this.activitiesEndTime = TimeUtils.string2Millis(this.endTime,simpleDateFormat) ;
    }

    /**
     * Returns a drawable resource id when no image URL is set and the URL string otherwise, hence
     * the Object return type.
     */
    public Object getWrapImageUrl(){
        return EmptyUtils.isEmpty(this.imageUrl) ? R.drawable.biz_tao_li_jin_back: this.imageUrl;
    }

    /**
     * 活动预热期剩余倒计时时间
     * @return
     */
    public long getPreProgressRemainTime(){
        long now=System.currentTimeMillis() ;
        // The value is not clamped, so it turns negative once the start time has passed. Unlike
        // the phase queries, this method does not call changeState.
        long l = activitiesStartTime - now;

        String format = TimeUtils.millis2String(l, simpleDateFormat1);
        LogUtils.e(TaoLiJinConfigManager.TAG,"预热倒计时："+format);
        return l ;
    }

    /**
     * 活动中剩余倒计时
     * @return
     */
    public long getactivitiesRemainTime(){
        changeState();
        long now=System.currentTimeMillis() ;
        long l = activitiesEndTime - now;

        String format = TimeUtils.millis2String(l, simpleDateFormat1);
        LogUtils.e(TaoLiJinConfigManager.TAG,"活动倒计时："+format);
        return l ;
    }

    /**
     * 改变状态
     */
    public void changeState(){
        // The four branches cover every case, so state always ends as 1 to 4. Example: warm-up
        // 08:00, start 20:00 and now 12:00 gives state 2.
        long now=System.currentTimeMillis() ;
        if(this.activitiesPreStartTime>now){
            state=1 ;
            LogUtils.e(TaoLiJinConfigManager.TAG,"state =1  活动预热前");
        }else if(this.activitiesPreStartTime<=now && this.activitiesStartTime>now){
            state=2 ;
            LogUtils.e(TaoLiJinConfigManager.TAG,"state =2  活动预热中");

        }else if(this.activitiesStartTime<=now && this.activitiesEndTime>now){
            state=3 ;
            LogUtils.e(TaoLiJinConfigManager.TAG,"state =3  活动中");

        }else if(this.activitiesEndTime<=now){
            state=4 ;
            LogUtils.e(TaoLiJinConfigManager.TAG,"state =4  活动结束");
        }
    }

    /**
     * 活动预热前
     * @return
     */
    public boolean activitiesBeforePreProgress(){
        changeState();
        if(state==1){
            return true ;
        }
        return false ;
    }

    /**
     * 活动预热中
     * @return
     */
    public boolean activitiesInPreProgress(){
        changeState();
        if(state==2){
            return true ;
        }
        return false ;
    }

    /**
     * 活动中
     * @return
     */
    public boolean activitiesInProgress(){
        changeState();
        if(state==3){
            return true ;
        }
        return false ;
    }

    /**
     * 活动结束
     * @return
     */
    public boolean activitiesEnd(){
        changeState();
        if(state==4){
            return true ;
        }
        return false ;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TaoLiJinConfig)) return false;
        TaoLiJinConfig that = (TaoLiJinConfig) o;
        return                 activitiesStartTime== that.activitiesStartTime
                && activitiesEndTime== that.activitiesEndTime
                && state == that.state
                && activitiesPreStartTime== that.activitiesPreStartTime;
    }

    @Override
    public int hashCode() {
        // Leaves state out, which still gives equal objects equal hashes.
        return Objects.hash(activitiesStartTime, activitiesEndTime,activitiesPreStartTime);
    }

    public void stateChange(TaoLiJinConfig lastTaoLiJinConfig){
    }


    @Override
    public void validate(BaseResponse baseResponse) throws Exception {
        // map() must run first, because every check below reads the parsed millisecond fields.
        map();
        if (StringUtils.isEmpty(this.activityId)) {
            throw new ApiDataIllegalException(baseResponse);
        }

        if(activitiesStartTime>= activitiesEndTime){
            throw new ApiDataIllegalException(baseResponse);
        }

        // Limits are in milliseconds: 172,800,000 for two days and 86,400,000 for one. Example:
        // warm-up 08:00, start 20:00 and end 20:00 the next day passes. The run of exactly one day
        // is not greater than its limit, and the whole span is 36 hours.
        if(activitiesEndTime- activitiesPreStartTime>2*24*60*60*1000){
            throw new ApiDataIllegalException(baseResponse);
        }

        if(activitiesEndTime- activitiesStartTime>1*24*60*60*1000){
            throw new ApiDataIllegalException(baseResponse);
        }

        if(activitiesStartTime- activitiesPreStartTime>1*24*60*60*1000){
            throw new ApiDataIllegalException(baseResponse);
        }

        if(activitiesPreStartTime>activitiesStartTime){
            throw new ApiDataIllegalException(baseResponse);
        }
    }

}
