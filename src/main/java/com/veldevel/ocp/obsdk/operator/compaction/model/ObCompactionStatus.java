package com.veldevel.ocp.obsdk.operator.compaction.model;

import org.apache.commons.lang3.StringUtils;

public enum ObCompactionStatus {
    IDLE,
    COMPACTING,
    CHECKSUM,
    ERROR;

    /**
     * Ignores case; null or unmatched input gives null.
     */
    public static ObCompactionStatus fromValue(String value) {
        for (ObCompactionStatus status : values()) {
            if (StringUtils.equalsIgnoreCase(status.name(), value)) {
                return status;
            }
        }
        return null;
    }
}
