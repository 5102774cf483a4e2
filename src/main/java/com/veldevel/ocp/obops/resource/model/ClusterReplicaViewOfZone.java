/*
 * Per-zone replica view of a cluster: the zone name, resource figures, replica counts by role and
 * type, and a per-server breakdown list; Lombok generates accessors, constructors and a builder.
 */
package com.veldevel.ocp.obops.resource.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ClusterReplicaViewOfZone {
    private String obZoneName;

    /**
     * Deprecated fields still take part in the all-args constructor, builder, equals and toString.
     */
    @Deprecated
    private Long memorySizeAssignedByte;

    @Deprecated
    private Double cpuCountAssigned;

    @Deprecated
    private Long diskSizeUsedByte;

    @Schema(description = "资源统计")
    private ZoneResourceStats resourceStats;

    /**
     * Counts are boxed Longs, so an unset count stays null rather than zero.
     */
    private Long totalReplicaCount;
    private Long leaderReplicaCount;
    private Long followerReplicaCount;
    private Long fullReplicaCount;
    private Long logonlyReplicaCount;
    private Long readonlyReplicaCount;

    private List<ClusterReplicaViewOfServer> serverInfos;
}
