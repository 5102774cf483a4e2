/*
 * Lists the reasons a compaction ran; each constant carries a dotted message key that getKey
 * returns.
 */
package com.veldevel.ocp.obops.cluster.model;

public enum CompactionReason {
    UNKNOWN("ob.compaction.unknown.reason"),
    DAILY_MERGE("ob.compaction.daily.merge"),
    MANUAL_TRIGGER("ob.compaction.manual.trigger"),
    PRIMARY_CLUSTER_TRIGGER("ob.compaction.primary.cluster.trigger"),
    DELETED_TENANT("ob.compaction.deleted.tenant"),
    REASON_ANALYZING("ob.compaction.reason.analyzing");

    /**
     * Set only by the constructor and never reassigned.
     */
    private String key;

    CompactionReason(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
