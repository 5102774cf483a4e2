/*
 * Compaction state of one zone by name: version, status, start and end times, timeout flag.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.OffsetDateTime;

import lombok.Data;

@Data
public class ObZoneCompactionEntity {

    private String zoneName;

    private Long version;

    private ObCompactionStatus status;

    private OffsetDateTime startTime;

    private OffsetDateTime endTime;

    /**
     * Primitive, so false until set.
     */
    private boolean compactionTimeout;

}
