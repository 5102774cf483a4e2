/*
 * States of log restore sync; isNormal is true only for NORMAL, so every other constant,
 * NOT_AVAILABLE included, reads as not normal.
 */
package com.veldevel.ocp.obsdk.accessor.standby.model;

public enum LogRestoreSyncStatus {
    NORMAL,
    SOURCE_HAS_A_GAP,
    STANDBY_LOG_NOT_MATCH,
    RESTORE_SUSPEND,
    QUERY_SOURCE_FAILED,
    ACCESS_SOURCE_FAILED,
    FETCH_LOG_FAILED,
    CHECK_USER_OR_PASSWORD,
    CHECK_NETWORK,
    NOT_AVAILABLE;

    public boolean isNormal() {
        return this == NORMAL;
    }
}
