package com.veldevel.ocp.obsdk.operator.cluster.model;

import org.apache.commons.lang3.EnumUtils;

public enum ObServerInnerStatus {
    ACTIVE,
    INACTIVE,
    DELETING;

    /**
     * Ignores case; null or unmatched input gives null.
     */
    public static ObServerInnerStatus fromValue(String value) {
        return EnumUtils.getEnumIgnoreCase(ObServerInnerStatus.class, value);
    }
}
