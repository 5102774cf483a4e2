package com.veldevel.ocp.obsdk.connector;

import org.apache.commons.lang3.StringUtils;

public enum ConnectionMode {
    DIRECT,
    PROXY;

    /**
     * Ignores case; null or unmatched input gives null.
     */
    public static ConnectionMode fromValue(String value) {
        for (ConnectionMode mode : values()) {
            if (StringUtils.equalsIgnoreCase(mode.name(), value)) {
                return mode;
            }
        }
        return null;
    }
}
