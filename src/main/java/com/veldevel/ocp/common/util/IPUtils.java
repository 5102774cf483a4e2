package com.veldevel.ocp.common.util;

public class IPUtils {

    private IPUtils() {}

    /**
     * "ip:port", with an IPv6 address in brackets.
     */
    public static String serverName(String ip, Integer port) {
        return (ip.contains(":") ? "[" + ip + "]" : ip) + ":" + port;
    }
}
