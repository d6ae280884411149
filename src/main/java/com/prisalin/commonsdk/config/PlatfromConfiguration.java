/*
 * Maps ConfigReader.environment to a platform host, port and app id. UAT and PRO each have their
 * own values. Any other environment, including DEV, yields an empty string or port 0. The
 * environment is read on every call, so results follow later changes to it.
 */
package com.prisalin.commonsdk.config;

public class PlatfromConfiguration {
    private static final int PRO_PORT = 38861;
    /**
     * UAT uses the standard HTTPS port 443.
     */
    private static final int UAT_PORT = 443;
    private static final String PRO_IP = "pxapi.courier-platform.example";
    private static final String UAT_IP = "uatpxapi.courier-platform.example";
    /**
     * 根据不同环境选择不同IP
     * @return
     */
    public static String getPlatFromIP() {
        // A String switch compares with equals, so any string equal to the UAT text selects UAT; a
        // null environment throws NullPointerException.
        switch (ConfigReader.environment) {
            case ConfigReader.UAT:
                return UAT_IP;
            case ConfigReader.PRO:
                return PRO_IP;
            default:
                return "";
        }
    }

    /**
     * 根据不同环境选择不同PORT
     * @return
     */
    public static int getPlatFromPort() {
        switch (ConfigReader.environment) {
            case ConfigReader.UAT:
                return UAT_PORT;
            case ConfigReader.PRO:
                return PRO_PORT;
            default:
                // DEV and unknown environments get 0 rather than a real port.
                return 0;
        }
    }

    /**
     * 根据不同环境选择不同AppId
     * @return
     */
    public static String getPlatFromAPPID() {
        switch (ConfigReader.environment) {
            case ConfigReader.UAT:
                return "YOUR_UAT_APP_ID";
            case ConfigReader.PRO:
                return "YOUR_PRO_APP_ID";
            default:
                return "";
        }
    }
}
