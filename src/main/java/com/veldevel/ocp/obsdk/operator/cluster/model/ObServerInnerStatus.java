package com.veldevel.ocp.obsdk.operator.cluster.model;

import org.apache.commons.lang3.StringUtils;

public enum ObServerInnerStatus {
    ACTIVE,
    INACTIVE,
    DELETING;

    /**
     * Ignores case; null or unmatched input gives null.
     */
    public static ObServerInnerStatus fromValue(String value) {
        for (ObServerInnerStatus status : values()) {
            if (StringUtils.equalsIgnoreCase(status.name(), value)) {
                return status;
            }
        }
        return null;
    }
}
