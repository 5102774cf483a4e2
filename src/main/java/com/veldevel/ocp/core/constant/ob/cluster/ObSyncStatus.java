package com.veldevel.ocp.core.constant.ob.cluster;

/**
 * Whether a cluster's records are synced from the database; a cluster whose sync is disabled is
 * read-only.
 */
public enum ObSyncStatus {
    VALID,
    DISABLED_WITH_READ_ONLY,
    INVALID;

    public boolean isReadOnly() {
        return this == DISABLED_WITH_READ_ONLY;
    }
}
