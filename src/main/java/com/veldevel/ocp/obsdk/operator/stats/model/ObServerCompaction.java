/*
 * Compaction version with start and finish times held as java.sql.Timestamp values.
 */
package com.veldevel.ocp.obsdk.operator.stats.model;

import java.sql.Timestamp;

import lombok.Data;

@Data
public class ObServerCompaction {

    private Long version;

    private Timestamp startTime;

    private Timestamp finishTime;
}
