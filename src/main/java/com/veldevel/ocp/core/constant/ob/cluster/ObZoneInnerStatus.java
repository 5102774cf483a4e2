package com.veldevel.ocp.core.constant.ob.cluster;

import org.apache.commons.lang3.StringUtils;

public enum ObZoneInnerStatus {
    ACTIVE,
    INACTIVE;

    /**
     * Ignores case; null or unmatched input gives null.
     */
    public static ObZoneInnerStatus fromValue(String value) {
        for (ObZoneInnerStatus status : values()) {
            if (StringUtils.equalsIgnoreCase(status.name(), value)) {
                return status;
            }
        }
        return null;
    }
}
