/*
 * Loads one of three raw properties resources, chosen by the static environment field, into a
 * static Properties object that getConfig reads. loadConfig must run before getConfig, and until
 * then getConfig returns an empty string for every key. The environment is read only at load time,
 * so changing it later takes effect only on the next loadConfig call.
 */
package com.prisalin.commonsdk.config;

import android.content.Context;

import com.prisalin.commonsdk.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ConfigReader {

    public static final String DEV = "DEV_ENVIRONMENT"; //开发环境
    public static final String UAT = "UAT_ENVIRONMENT"; //测试环境
    public static final String PRO = "PRO_ENVIRONMENT"; //生产环境
    /**
     * Defaults to UAT. Any value other than the three constants matches no case, so loadConfig
     * still returns true with an empty config.
     */
    public static String environment = UAT;  //将此变量设置成上面三个变量之一，即可分别切换到相应环境

    public static final String CONFIG_KEY_HTTP_SERVER_URL="HttpServerUrl";
    public static final String CONFIG_KEY_ENCYPT_SERVERIPDN="SERVERIPDN";
    public static final String CONFIG_KEY_ENCYPT_PORT="SERVERPORT";
    public static final String CONFIG_KEY_SIGN_METHOD="SIGN_METHOD";

    private static Properties config=null;

    private ConfigReader(){}

    public static boolean loadConfig(Context c){
        // All three streams are opened whatever the environment is, and the finally block closes
        // every one of them.
        InputStream in_uat = c.getResources().openRawResource(R.raw.uatconfig);
        InputStream in_pro = c.getResources().openRawResource(R.raw.proconfig);
        InputStream in_dev = c.getResources().openRawResource(R.raw.devconfig);
        config = new Properties();
        try{
            // A null environment makes this String switch throw NullPointerException.
            switch (environment){
                case UAT:
                    config.load(in_uat);
                    break;
                case PRO:
                    config.load(in_pro);
                    break;
                case DEV:
                    config.load(in_dev);
                    break;
            }
            return true;
        }catch (IOException e){
            e.printStackTrace();
            return false;
        }finally {
            closeQuietly(in_uat);
            closeQuietly(in_pro);
            closeQuietly(in_dev);
        }
    }

    /**
     * Close errors are printed and swallowed, so one failing stream does not stop the others from
     * closing.
     */
    private static void closeQuietly(InputStream in){
        try{
            in.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    public static String getConfig(String key){
        if(key==null || "".equals(key)) return "";
        if(config ==null) return "";
        // Returns null for a key that the loaded file does not contain.
        return config.getProperty(key);
    }
}
