/*
 * Sets up the app process and its push messaging. In the main process it adds BaseServer as a push
 * observer, starts clipboard watching and initializes PopManager. In every process it then starts
 * two trade SDKs, Umeng analytics and push, and adds itself as a push observer. The Umeng device
 * token is kept in a static field, saved to preferences and posted to the server, and it is posted
 * again after each login-success message. Shown notifications broadcast a PUSH_MESSAGE model, and
 * custom-action clicks turn the message's custom JSON into a map and open the launcher with it.
 */
package com.prisalin.ruyigou;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.example.func_http.user.YDRestClient;
import com.github.codesniper.poplayer.pop.PopManager;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.biz_res_com.params.BaseParams;
import com.umeng.biz_res_com.utils.clipboard.SimpleClipboardHandler;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.prisalin.commonsdk.base.PushOberver;
import com.prisalin.commonsdk.base.PushObserverListener;
import com.prisalin.commonsdk.bean.BaseBooleanResult;
import com.prisalin.commonsdk.constant.SpContants;
import com.prisalin.commonsdk.entitiy.MessageModel;
import com.prisalin.commonsdk.net.RuYiBaseResponseHandle;
import com.prisalin.commonsdk.net.UrlConstant;
import com.prisalin.commonsdk.utils.LogUtils;
import com.prisalin.commonsdk.utils.PushUtils;
import com.prisalin.commonsdk.utils.SPController;
import com.prisalin.commonsdk.utils.clipboard.ClipboardUtils;
import com.prisalin.commonservice.route.RouterUtils;
import com.prisalin.network.BaseServer;

import java.util.HashMap;
import java.util.Iterator;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONObject;

/**
 * Receives MessageModel broadcasts through PushObserverListener once delayInit has added it to
 * PushOberver.
 */
public class PrisaLinApplicationLike extends BaseApplicationLike implements PushObserverListener {

    public PrisaLinApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        // All startup parameters go to BaseApplicationLike unchanged.
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Main-process-only setup, so secondary processes skip clipboard watching and popups.
        if (isAppMainProcess()) {
            PushOberver.add(BaseServer.getInstance());
            ClipboardUtils.init(getApplication());
            // One handler instance gets activity lifecycle callbacks and is also registered with
            // ClipboardUtils.
            SimpleClipboardHandler simpleClipboardHandler = new SimpleClipboardHandler();
            getApplication().registerActivityLifecycleCallbacks(simpleClipboardHandler);
            ClipboardUtils.addClipboardHandler(simpleClipboardHandler);
            PopManager.init(getApplication());
        }
        // Runs whatever the process check returned, so SDK and push setup happen in every process
        // that creates this object.
        delayInit();
    }

    /**
     * Order matters: push setup installs the message handlers before registering, and the observer
     * is added last so login messages can re-upload the token.
     */
    private void delayInit() {

        initJdSDK();
        initBaiChuan();
        initPush(getApplication());
        PushOberver.add(this);
        // Fragmentation is installed only in the dev-debug build, and its handler ignores each
        // reported exception.
        if (AppConfig.isJustDevDebug()) {
            Fragmentation.builder()
                    // 设置 栈视图 模式为 任何时候都可以显示
                    .stackViewMode(2)
                    .debug(false)
                    .handleException(new ExceptionHandler() {
                        @Override
                        public void onException(Exception e) {

                        }
                    })
                    .install();
        }
    }

    /**
     * Reads the UMENG_CHANNEL manifest meta-data. It returns null when the package manager,
     * application info or meta-data is missing or the package name is not found. Because of the +
     * "", a missing key gives the string "null".
     */
    private String getChanelValue(Context context) {
        String result = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                if (applicationInfo != null) {
                    if (applicationInfo.metaData != null) {//UMENG_CHANNEL为在AndroidManifest中填写的渠道
                        result = applicationInfo.metaData.get("UMENG_CHANNEL") + "";
                        LogUtils.e("Channel", "当前的渠道为:" + result);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            LogUtils.e("Channel", e.getMessage());
        }
        return result;
    }

    /**
     * Static, so the register callback can set it and onReceverMessage can read it. It stays null
     * until registration succeeds.
     */
    private static String mdeviceToken;

    /**
     * 初始化推送
     *
     * @param mContext
     */

    private void initPush(Application mContext) {
        /**
         * 初始化common库
         * 参数1:上下文，必须的参数，不能为空
         * 参数2:【友盟+】 AppKey
         * 参数3:【友盟+】 Channel
         * 参数4:设备类型，UMConfigure.DEVICE_TYPE_PHONE为手机、UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
         * 参数5:Push推送业务的secret 填充Umeng Message Secret对应信息
         */

        UMConfigure.setLogEnabled(AppConfig.isDebug());
        // The channel comes from AppConfig, not from getChanelValue.
        String chanelValue = AppConfig.getChannel(mContext);
        // Umeng common init must run before PushAgent is used below.
        UMConfigure.init(mContext, "YOUR_UMENG_APP_KEY", chanelValue, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // Sets Umeng's session continuation interval to 1000 ms.
        MobclickAgent.setSessionContinueMillis(1000L);

        PushAgent mPushAgent = PushAgent.getInstance(mContext);
        // The custom message and click handlers are set before register() starts delivering
        // callbacks.
        setMessageHandler();
        // Up to 10 notifications are shown at once, and they are shown even while the app is in
        // the foreground.
        mPushAgent.setDisplayNotificationNumber(10);
        mPushAgent.setNotificaitonOnForeground(true);
        //注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {
            // Each successful register call overwrites the static token, then saves and uploads
            // it.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标识
                mdeviceToken = deviceToken;
                saveUmDeviceToken(mdeviceToken);
                Log.e("NPL", "deviceToken=" + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("NPL", "获取deviceToken失败=" + s + s1);
            }
        });
        // The four vendor push registrars are set up after the Umeng registration request.
        MiPushRegistar.register(getApplication(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        MeizuRegister.register(getApplication(), "填写您在魅族后台APP对应的app id", "填写您在魅族后台APP对应的app key");

        //OPPO平台的appKey和appSecret
        OppoRegister.register(getApplication(), "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        //vivo 通道
        VivoRegister.register(mContext);
        VivoRegister.register(getApplication());
    }

    /**
     * Always saves the token to preferences first. On devices matching checkDevice, the token is
     * uploaded only when a stored HUAWEI_PUSH_TOKEN exists, and both tokens are sent. For example,
     * a matching device with an empty stored token saves locally and posts nothing. On other
     * devices only deviceToken is sent.
     */
    private void saveUmDeviceToken(String mdeviceToken) {
        SPController.getInstance().setValue(SpContants.id.YM_PUSH_TOKEN, mdeviceToken);
        BaseParams baseParams = new BaseParams(0);
        if (checkDevice()) {
            String huaweiToken = SPController.getInstance().getValue(SpContants.id.HUAWEI_PUSH_TOKEN, "");
            if (TextUtils.isEmpty(huaweiToken)) {
                return;
            }
            baseParams.put("hwDeviceToken", huaweiToken);
            baseParams.put("deviceToken", mdeviceToken);
        } else {
            baseParams.put("deviceToken", mdeviceToken);
        }
        baseParams.put("terminal", 3);//	友盟默认为3
        // Posts to UM_REGISTER. Both the success and failure callbacks do nothing with the
        // response.
        YDRestClient.post(baseParams, UrlConstant.UM_REGISTER, new RuYiBaseResponseHandle<BaseBooleanResult>(BaseBooleanResult.class) {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(BaseBooleanResult result) {
            }

            @Override
            public void onFailure(String code, String msg) {
            }
        });
    }

    /**
     * Case-insensitive match of Build.BRAND against the two strings, so "HONOR" also counts.
     */
    private static boolean checkDevice() {
        boolean isHuawei = false;
        if (android.os.Build.BRAND.equalsIgnoreCase("huawei") || android.os.Build.BRAND.equalsIgnoreCase("honor")) {
            isHuawei = true;
        }
        return isHuawei;
    }

    private void initJdSDK() {
        // KeplerApiManager starts asynchronously, and its result is only logged.
        KeplerApiManager.asyncInitSdk(getApplication(), "YOUR_JD_APP_KEY", "YOUR_JD_APP_SECRET",
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.e("Kepler", "Kepler asyncInitSdk onSuccess ");
                    }

                    @Override
                    public void onFailure() {
                        Log.e("Kepler", "Kepler asyncInitSdk 授权失败，请检查lib 工程资源引用；包名,签名证书是否和注册一致");

                    }
                });
    }

    private void initBaiChuan() {
        // AlibcTradeSDK starts asynchronously, and both callbacks ignore the result.
        AlibcTradeSDK.asyncInit(getApplication(), new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });

    }

    @Override
    public void onReceverMessage(MessageModel messageModel) {
        // After a login it uploads the token again, using the token received earlier. If no token
        // has arrived yet, the register callback will upload it when one does.
        if (messageModel.getType() == MessageModel.USER_LOGIN_SUCCESS && mdeviceToken != null) {
            saveUmDeviceToken(mdeviceToken);
        }

    }


    /**
     * 自定义消息的处理方式
     */

    public void setMessageHandler() {
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage uMessage) {
                // Custom messages are handed to the main looper.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                super.dealWithNotificationMessage(context, uMessage);

            }

            @Override
            public Notification getNotification(final Context context, final UMessage uMessage) {
                // Every built notification first broadcasts a PUSH_MESSAGE model, whatever its
                // builder_id.
                PushUtils.pushMessage(new MessageModel(MessageModel.PUSH_MESSAGE,0));
                if (uMessage.extra != null) {
                    final String weic = uMessage.extra.get("weic");
                }
                // builder_id 1 gets the app's own notification: its icon, the message's title and
                // text, and from Android 8.0 the push channel. Any other id uses the SDK's default
                // notification.
                if (uMessage.builder_id == 1) {
                    Notification.Builder builder = new Notification.Builder(context);
                    builder.setSmallIcon(R.drawable.icyd_launcher).setContentTitle(uMessage.title).setContentText(uMessage.text);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        // The channel is created each time. On Android, creating a channel that
                        // already exists with id "push" changes nothing.
                        manager.createNotificationChannel(new NotificationChannel("push", "推送消息", NotificationManager.IMPORTANCE_DEFAULT));
                        builder.setChannelId("push");
                    }
                    return builder.build();
                } else {

                    // Falls back to the notification that the Umeng SDK builds.
                    final Notification notification = super.getNotification(context, uMessage);


                    return notification;
                }

            }


        };
        PushAgent.getInstance(getApplication()).setMessageHandler(messageHandler);

        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                try {
                    HashMap<String, String> extra = new HashMap<>();
                    JSONObject jasonObject = new JSONObject(uMessage.custom);
                    if (jasonObject.keys() != null) {
                        for (Iterator iter = jasonObject.keys(); iter.hasNext(); ) {
                            String key = (String) iter.next();
                            String value = jasonObject.getString(key);
                            extra.put(key, value);
                        }
                    }
                    Bundle bundle = new Bundle();
                    // The launcher reads the map under this key, and YdPushActivity uses the same
                    // key.
                    bundle.putSerializable("push_custom_data", extra);

                    RouterUtils.startActivity("/launcher/launcher_main_activity", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };
        PushAgent.getInstance(getApplication()).setNotificationClickHandler(notificationClickHandler);

    }

}
