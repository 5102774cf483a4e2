/*
 * Frozen and broadcast compaction versions plus a freeze time, all held as boxed Longs.
 */
package com.veldevel.ocp.obsdk.operator.cluster.model;

import lombok.Data;

@Data
public class ObClusterCompaction {

    private Long frozenVersion;

    private Long globalBroadcastVersion;

    /**
     * Epoch microseconds.
     */
    private Long frozenTime;
}
