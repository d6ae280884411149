/*
 * Holds network settings: a JSON array string of gateway addresses, a DNS switch, the service
 * address and OkHttp read, write and connect timeouts.
 */
package com.prisalin.ruyigou.app.constans;

import com.prisalin.commonsdk.net.IpController;

public class Constans {
    public static final String GATEWAY_IP = "[\"203.0.113.1\",\"203.0.113.2\",\"203.0.113.3\",\"203.0.113.4\"]";
    public static final boolean ISNEEDDNS = false;
    /**
     * Resolved once, when this class is first loaded, so later changes inside IpController do not
     * change this value.
     */
    public static final String SERVICE_URL = IpController.getMainIp();
    /**
     * The three timeouts are in milliseconds, so 15000 means 15 seconds.
     */
    public static final int READ_TIME = 15000;
    public static final int WRITE_TIME = 15000;
    public static final int CONNECT_TIME = 15000;
}
