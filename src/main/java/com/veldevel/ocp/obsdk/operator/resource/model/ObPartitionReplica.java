package com.veldevel.ocp.obsdk.operator.resource.model;

import lombok.Data;

@Data
public class ObPartitionReplica {

    private long partitionId;

    private Long partId;

    private Long subPartId;

    private boolean systemTable;

    /**
     * True for a replica of a level-2 subpartition.
     */
    private boolean twoPart;

    private long rowCount;

    private long dataSize;

    private long requiredSize;
}
