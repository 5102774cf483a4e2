package com.veldevel.ocp.obsdk.operator.compaction.model;

import org.apache.commons.lang3.EnumUtils;

public enum ObCompactionStatus {
    IDLE,
    COMPACTING,
    CHECKSUM,
    ERROR;

    /**
     * Ignores case; null or unmatched input gives null.
     */
    public static ObCompactionStatus fromValue(String value) {
        return EnumUtils.getEnumIgnoreCase(ObCompactionStatus.class, value);
    }
}
