/*
 * Compaction snapshot of a cluster: status, frozen and global broadcast versions, times, error,
 * timeout and stats flags, and zone-level entries.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ObClusterCompactionEntity {

    private ObCompactionStatus status;

    private Long frozenVersion;

    private Long globalBroadcastVersion;

    private OffsetDateTime frozenTime;

    private OffsetDateTime startTime;

    private OffsetDateTime endTime;

    /**
     * These three flags are primitive booleans. An unset entity therefore reads as no error, no
     * timeout and stats not collected.
     */
    private boolean compactionError;

    private boolean compactionTimeout;

    private String freezeReason;

    private boolean statsCollected;

    /**
     * Starts as an empty list, so callers can add zone entries without a null check.
     */
    private List<ObZoneCompactionEntity> zones = new ArrayList<>();

}
