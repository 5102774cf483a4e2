/*
 * Compaction version with start and end times for one server.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import java.time.OffsetDateTime;

import lombok.Data;

@Data
public class ObServerCompactionEntity {

    private Long version;

    private OffsetDateTime startTime;

    private OffsetDateTime endTime;

}
