package com.veldevel.ocp.core.constant.ob.cluster;

import org.apache.commons.lang3.EnumUtils;

public enum ObZoneInnerStatus {
    ACTIVE,
    INACTIVE;

    /**
     * Ignores case; null or unmatched input gives null.
     */
    public static ObZoneInnerStatus fromValue(String value) {
        return EnumUtils.getEnumIgnoreCase(ObZoneInnerStatus.class, value);
    }
}
