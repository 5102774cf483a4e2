/*
 * Builds a capacity snapshot from one ClusterResourceStats and a list of TenantResourceStats, as
 * immutable Lombok value objects for CPU, memory, log disk and data disk. The outer fromStats is
 * the entry point and calls each nested type's fromStats in turn. Each of those copies the
 * cluster-wide total and the assigned or used figure, then maps every tenant entry to a
 * name-and-amount pair, keeping the input list order. Nothing is summed or derived here; every
 * number is read straight from the inputs.
 */
package com.veldevel.ocp.obops.resource.model;

import com.veldevel.ocp.obsdk.util.ObSdkUtils;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class CapacityUsageStats {

    @Schema(description = "CPU 分配统计，开启超卖时，与 cpuAssignedMax 一致")
    CpuAssignedStats cpuAssigned;

    @Schema(description = "CPU Max 分配统计，仅在开启超卖后需要关注")
    CpuAssignedStats cpuAssignedMax;

    @Schema(description = "CPU Min 分配统计，仅在开启超卖后需要关注")
    CpuAssignedStats cpuAssignedMin;

    @Schema(description = "内存分配统计")
    MemoryAssignedStats memoryAssigned;

    @Schema(description = "日志盘分配统计")
    LogDiskAssignedStats logDiskAssigned;

    @Schema(description = "数据盘使用统计")
    DataDiskUsedStats dataDiskUsed;

    /**
     * Both arguments are dereferenced by every nested factory, so a null clusterStats or
     * tenantStatsList fails with a NullPointerException. An empty tenant list is accepted and
     * gives an empty tenants list in every section.
     */
    public static CapacityUsageStats fromStats(
            String obVersion, ClusterResourceStats clusterStats, List<TenantResourceStats> tenantStatsList) {

        CapacityUsageStatsBuilder builder = CapacityUsageStats.builder()
                .cpuAssigned(CpuAssignedStats.fromStats(clusterStats, tenantStatsList))
                .cpuAssignedMax(CpuAssignedStats.fromStatsMax(clusterStats, tenantStatsList))
                .cpuAssignedMin(CpuAssignedStats.fromStatsMin(clusterStats, tenantStatsList))
                .memoryAssigned(MemoryAssignedStats.fromStats(clusterStats, tenantStatsList));

        // log disk stats are only reported for OceanBase 4.x and later
        if (ObSdkUtils.versionAfter(obVersion, "4.0.0.0")) {
            // When the version check fails, this setter is never called, so build() leaves
            // logDiskAssigned null and callers must allow for that.
            builder.logDiskAssigned(LogDiskAssignedStats.fromStats(clusterStats, tenantStatsList));
        }

        builder.dataDiskUsed(DataDiskUsedStats.fromStats(clusterStats, tenantStatsList));

        return builder.build();
    }

    @Value
    @Builder
    public static class CpuAssignedStats {
        @Schema(description = "集群总量，单位：核")
        Double total;

        @Schema(description = "集群已分配总量，单位：核")
        Double assigned;

        List<TenantCpuAssignedStats> tenants;

        public static CpuAssignedStats fromStats(
                ClusterResourceStats clusterStats, List<TenantResourceStats> tenantStatsList) {
            // The plain CPU view is the max view, so cpuAssigned and cpuAssignedMax are two
            // separate objects holding the same figures.
            return fromStatsMax(clusterStats, tenantStatsList);
        }

        /**
         * The cluster total and assigned values come from the max getters, and each tenant
         * contributes its max CPU. For example, a tenant with min 2 and max 4 cores appears here
         * with 4.
         */
        public static CpuAssignedStats fromStatsMax(
                ClusterResourceStats clusterStats, List<TenantResourceStats> tenantStatsList) {
            CpuAssignedStatsBuilder builder = CpuAssignedStats.builder();
            builder.total(clusterStats.getCpuTotalMax());
            builder.assigned(clusterStats.getCpuAssignedMax());
            builder.tenants(tenantStatsList.stream()
                    .map(stats -> new TenantCpuAssignedStats(stats.getTenantName(), stats.getMaxCpu()))
                    .collect(Collectors.toList()));
            return builder.build();
        }

        /**
         * This mirrors fromStatsMax but reads only the min getters, so the same tenant with min 2
         * and max 4 cores appears here with 2.
         */
        public static CpuAssignedStats fromStatsMin(
                ClusterResourceStats clusterStats, List<TenantResourceStats> tenantStatsList) {
            CpuAssignedStatsBuilder builder = CpuAssignedStats.builder();
            builder.total(clusterStats.getCpuTotalMin());
            builder.assigned(clusterStats.getCpuAssignedMin());
            builder.tenants(tenantStatsList.stream()
                    .map(stats -> new TenantCpuAssignedStats(stats.getTenantName(), stats.getMinCpu()))
                    .collect(Collectors.toList()));
            return builder.build();
        }

        @Value
        public static class TenantCpuAssignedStats {
            String tenantName;

            @Schema(description = "租户已分配，单位：核")
            Double assigned;
        }
    }

    @Value
    @Builder
    public static class MemoryAssignedStats {
        @Schema(description = "集群总量，单位 byte")
        Long total;

        @Schema(description = "集群已分配总量，单位 byte")
        Long assigned;

        List<TenantMemoryAssignedStats> tenants;

        public static MemoryAssignedStats fromStats(
                ClusterResourceStats clusterStats, List<TenantResourceStats> tenantStatsList) {
            MemoryAssignedStatsBuilder builder = MemoryAssignedStats.builder();
            builder.total(clusterStats.getMemoryTotalByte());
            builder.assigned(clusterStats.getMemoryAssignedByte());
            // Each tenant's entry is its max memory, while the cluster figures come from the byte
            // totals on clusterStats.
            builder.tenants(tenantStatsList.stream()
                    .map(stats -> new TenantMemoryAssignedStats(stats.getTenantName(), stats.getMaxMemory()))
                    .collect(Collectors.toList()));
            return builder.build();
        }

        @Value
        public static class TenantMemoryAssignedStats {
            String tenantName;

            @Schema(description = "租户已分配，单位 byte")
            Long assigned;
        }
    }

    @Value
    @Builder
    public static class LogDiskAssignedStats {
        @Schema(description = "集群总量，单位 byte")
        Long total;

        @Schema(description = "集群已分配总量，单位 byte")
        Long assigned;

        List<TenantLogDiskAssignedStats> tenants;

        public static LogDiskAssignedStats fromStats(
                ClusterResourceStats clusterStats, List<TenantResourceStats> tenantStatsList) {
            LogDiskAssignedStatsBuilder builder = LogDiskAssignedStats.builder();
            builder.total(clusterStats.getLogDiskTotalByte());
            builder.assigned(clusterStats.getLogDiskAssignedByte());
            // Each tenant's share is its log disk size in bytes, paired with its name.
            builder.tenants(tenantStatsList.stream()
                    .map(stats -> new TenantLogDiskAssignedStats(stats.getTenantName(), stats.getLogDiskSizeByte()))
                    .collect(Collectors.toList()));
            return builder.build();
        }

        @Value
        public static class TenantLogDiskAssignedStats {
            String tenantName;

            @Schema(description = "租户已分配，单位 byte")
            Long assigned;
        }
    }

    @Value
    @Builder
    public static class DataDiskUsedStats {
        @Schema(description = "集群总量，单位 byte")
        Long total;

        @Schema(description = "集群已使用总量，单位 byte")
        Long used;

        List<TenantDataDiskUsedStats> tenants;

        public static DataDiskUsedStats fromStats(
                ClusterResourceStats clusterStats, List<TenantResourceStats> tenantStatsList) {
            DataDiskUsedStatsBuilder builder = DataDiskUsedStats.builder();
            builder.total(clusterStats.getDataDiskTotalByte());
            builder.used(clusterStats.getDataDiskUsedByte());
            // Each tenant's figure is its data disk used bytes, so tenant entries here are
            // directly comparable with the cluster used field.
            builder.tenants(tenantStatsList.stream()
                    .map(stats -> new TenantDataDiskUsedStats(stats.getTenantName(), stats.getDataDiskUsedByte()))
                    .collect(Collectors.toList()));
            return builder.build();
        }

        @Value
        public static class TenantDataDiskUsedStats {
            String tenantName;

            @Schema(description = "租户已使用，单位 byte")
            Long used;
        }
    }

}
