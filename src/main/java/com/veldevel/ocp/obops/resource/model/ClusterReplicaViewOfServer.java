/*
 * Holds one server's row in a cluster replica view: its identity and status, host and location,
 * resource figures, replica counts and per-unit details; Lombok generates accessors, equality,
 * both constructors and a builder, so any field may be left null.
 */
package com.veldevel.ocp.obops.resource.model;

import com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus;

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
public class ClusterReplicaViewOfServer {
    private Long serverId;
    private String serverIp;
    private Integer serverPort;
    private ObServerStatus status;

    @Schema(description = "所在主机的 ID")
    private Long hostId;

    @Schema(description = "所在主机的机型")
    private String hostType;

    @Schema(description = "所在主机的机房名")
    private String idcName;

    private String zone;
    private String region;

    @Deprecated
    private Long totalMemorySizeByte;
    @Deprecated
    private Long memorySizeAssignedByte;
    @Deprecated
    private Double memoryAssignedPercent;
    @Deprecated
    private Double totalCpuCount;
    @Deprecated
    private Double cpuCountAssigned;
    @Deprecated
    private Double cpuAssignedPercent;

    @Deprecated
    @Schema(description = "数据盘总量，单位 byte")
    private Long dataDiskTotalByte;
    @Deprecated
    @Schema(description = "数据盘使用量，单位 byte")
    private Long dataDiskUsedByte;

    /**
     * Nested resource statistics for the server, kept beside the deprecated flat memory, CPU and
     * disk fields above.
     */
    @Schema(description = "资源统计")
    private ServerResourceStats resourceStats;

    private Long maxReplicaLimitCount;
    private Long totalReplicaCount;
    private Long leaderReplicaCount;
    private Long followerReplicaCount;
    private Long fullReplicaCount;
    private Long logonlyReplicaCount;
    private Long readonlyReplicaCount;

    /**
     * Per-unit breakdown of replicas placed on this server.
     */
    private List<ClusterReplicaViewOfUnit> unitInfos;

    /**
     * Scales part to a percentage of total, returning 0 when total is zero or negative to avoid
     * dividing by zero; for example, part 3 and total 12 give 25.0.
     */
    private static double safeCalcPercent(final Long part, final Long total) {
        return total > 0 ? (part * 100.0) / total : 0d;
    }

}
