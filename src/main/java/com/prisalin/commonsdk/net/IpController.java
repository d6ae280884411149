/*
 * Holds the API, H5 and resource base addresses in static fields set once by the static
 * initializer and read through static getters. resetIPs stores an environment choice as JSON plus
 * an index in preferences and exits the app, so a choice applies only from the next process start.
 * getIpIndex and isRelease read that stored index.
 */
package com.prisalin.commonsdk.net;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.github.codesniper.poplayer.util.SPUtils;
import com.google.gson.Gson;
import com.prisalin.commonsdk.utils.AppManager;

public final class IpController {

    /**
     * These initial values are overwritten by the static block below before any getter can return.
     */
    private static String h5_ip = "http://10.172.17.190:9090/";
    private static String main_ip = "http://10.19.157.211:10003/";
    private static String new_h5_ip = "http://10.172.17.190:9090/";
    private static String resource_ip = "http://10.172.17.190:9090/";
    private static final IpController IP_CONTROLLER = new IpController();

    static {
        // Both sides are the same literal, so this branch runs and sets the four https addresses
        // without reading preferences.
        if ("release".equals("release")) {
            h5_ip = "https://www.shop.example/";
            main_ip = "https://api.shop.example/";
            new_h5_ip = "https://www.shop.example/";
            resource_ip = "https://res.shop.example/";
        } else {
            // Reads the JSON that resetIPs writes under ip_config; a missing or empty entry
            // selects the https defaults.
            String ip_config = SPUtils.getInstance(Utils.getApp()).getString("ip_config");
            if (TextUtils.isEmpty(ip_config)) {
                h5_ip = "https://www.shop.example/";
                main_ip = "https://api.shop.example/";
                new_h5_ip = "https://www.shop.example/";
                resource_ip = "https://res.shop.example/";
            } else {
                // Malformed JSON makes Gson throw inside the static initializer; the JSON literal
                // null yields null, handled by the else branch.
                IpConfig ipConfig = new Gson().fromJson(ip_config,IpConfig.class);
                if (ipConfig!=null){
                    h5_ip = ipConfig.getH5_ip();
                    main_ip = ipConfig.getMain_ip();
                    new_h5_ip = ipConfig.getNew_h5_ip();
                    resource_ip = ipConfig.getResource_ip();
                }else {
                    h5_ip = "https://www.shop.example/";
                    main_ip = "https://api.shop.example/";
                    new_h5_ip = "https://www.shop.example/";
                    resource_ip = "https://res.shop.example/";
                }

            }

            // Each address is checked separately, so a stored config with empty fields, as
            // resetIPs writes for pos 2 or 3, gets defaults for just those.
            if (StringUtils.isEmpty(main_ip)){
                main_ip = "https://api.shop.example/";
            }


            if (StringUtils.isEmpty(h5_ip)){
                h5_ip = "https://www.shop.example/";
            }

            if (StringUtils.isEmpty(new_h5_ip)){
                new_h5_ip = "https://www.shop.example/";
            }

            if (StringUtils.isEmpty(resource_ip)){
                resource_ip = "https://res.shop.example/";
            }
        }

    }

    /**
     * Gson maps its field names directly to the JSON keys stored under ip_config, so renaming a
     * field stops earlier saved entries from loading into it.
     */
    public static class IpConfig {
        private String h5_ip;
        private String main_ip;
        private String new_h5_ip;
        private String resource_ip;

        public String getH5_ip() {
            return h5_ip;
        }

        public void setH5_ip(String h5_ip) {
            this.h5_ip = h5_ip;
        }

        public String getMain_ip() {
            return main_ip;
        }

        public void setMain_ip(String main_ip) {
            this.main_ip = main_ip;
        }

        public String getNew_h5_ip() {
            return new_h5_ip;
        }

        public void setNew_h5_ip(String new_h5_ip) {
            this.new_h5_ip = new_h5_ip;
        }

        public String getResource_ip() {
            return resource_ip;
        }

        public void setResource_ip(String resource_ip) {
            this.resource_ip = resource_ip;
        }
    }

    /**
     * Saves the address set for index pos and exits the app; pos 0 and the currently stored index
     * return without saving or exiting.
     */
    public static void resetIPs(int pos) {
        if (pos == 0) return;
        if (pos == getIpIndex()) return;
        IpConfig ipConfig = new IpConfig();
        if (pos == 1) {
            ipConfig.setMain_ip("http://dev.shop.example/");
            ipConfig.setH5_ip("http://10.172.17.190:9090/");
            ipConfig.setNew_h5_ip("http://10.172.17.190:9090/");
            ipConfig.setResource_ip("http://10.172.17.190:9090/");
        } else if (pos == 2) {
            // Empty values are stored as they are and replaced only by the empty checks in the
            // static block's loading branch.
            ipConfig.setMain_ip("");
            ipConfig.setH5_ip("");
            ipConfig.setNew_h5_ip("");
            ipConfig.setResource_ip("");

        } else if (pos == 3) {
            ipConfig.setMain_ip("");
            ipConfig.setH5_ip("");
            ipConfig.setNew_h5_ip("");
            ipConfig.setResource_ip("");

        } else {
            ipConfig.setMain_ip("https://api.shop.example/");
            ipConfig.setH5_ip("https://www.shop.example/");
            ipConfig.setNew_h5_ip("https://www.shop.example/");
            ipConfig.setResource_ip("https://res.shop.example/");

        }
        // The index is saved next to the config so getIpIndex and the repeat check above can see
        // the choice later.
        SPUtils.getInstance(Utils.getApp()).put("ip_config", new Gson().toJson(ipConfig));
        SPUtils.getInstance(Utils.getApp()).put("ip_index", pos);
        AppManager.getAppManager().AppExit(Utils.getApp());


    }

    public static int getIpIndex() {
        return SPUtils.getInstance(Utils.getApp()).getInt("ip_index", 0);
    }

    /**
     * Only index 4 counts; pos 5 stores the same addresses through resetIPs yet reports false
     * here.
     */
    public static boolean isRelease(){
        return getIpIndex()==4;
    }

    public static IpController getInstance() {
        return IP_CONTROLLER;
    }

    private String getH5_ip() {
        return h5_ip;
    }

    private void setH5_ip(String h5_ip) {
        IpController.h5_ip = h5_ip;
    }

    private String getMain_ip() {
        return main_ip;
    }

    private void setMain_ip(String main_ip) {
        IpController.main_ip = main_ip;
    }

    private String getNew_h5_ip() {
        return new_h5_ip;
    }

    private void setNew_h5_ip(String new_h5_ip) {
        IpController.new_h5_ip = new_h5_ip;
    }

    private String getResource_ip() {
        return resource_ip;
    }

    private void setResource_ip(String resource_ip) {
        IpController.resource_ip = resource_ip;
    }

    /**
     * Default addresses end with a slash, so an H5Path entry with no leading slash appends
     * directly.
     */
    public static String getH5Ip() {
        return IpController.getInstance().getH5_ip();
    }

    public static String getMainIp() {
        return IpController.getInstance().getMain_ip();
    }

    public static String getNewH5Ip() {
        return IpController.getInstance().getNew_h5_ip();
    }

    public static String getResourceIp() {
        return IpController.getInstance().getResource_ip();
    }
}
