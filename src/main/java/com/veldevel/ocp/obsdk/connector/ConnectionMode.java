package com.veldevel.ocp.obsdk.connector;

import org.apache.commons.lang3.EnumUtils;

public enum ConnectionMode {
    DIRECT,
    PROXY;

    /**
     * Ignores case; null or unmatched input gives null.
     */
    public static ConnectionMode fromValue(String value) {
        return EnumUtils.getEnumIgnoreCase(ConnectionMode.class, value);
    }
}
