/*
 * Holds a tenant unit's resource allotment, storing CPU cores, memory, disk, bandwidth and IOPS in
 * raw units. Extra JSON properties convert bytes to GiB and bandwidth to Mbps. The static factory
 * copies values from an ObUnitConfig and turns IOPS above a threshold into 0. The byte fields are
 * the stored values, and the derived getters recompute from them on every call.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.obsdk.operator.resource.model.ObUnitConfig;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
public class UnitConfig {

    private Double maxCpuCoreCount;
    private Double minCpuCoreCount;
    private Long maxMemoryByte;
    private Long minMemoryByte;
    private Long logDiskSizeByte;
    private Long dataDiskSizeByte;
    /**
     * Hidden from JSON, and published instead in GiB through getDataDiskQuota.
     */
    @JsonIgnore
    private Long dataDiskQuotaByte;
    private Long maxNetBandwidthByte;
    @Schema(description = "最大 IOPS")
    private Long maxIops;
    @Schema(description = "最小 IOPS")
    private Long minIops;
    @Schema(description = "IOPS 权重")
    private Integer iopsWeight;
    @JsonIgnore
    private String name;

    // IOPS values above this are treated as unlimited and reported as 0
    private static final long IOPS_UNLIMITED_THRESHOLD = 100_000_000L;

    @JsonProperty
    public Long getMaxMemorySize() {
        // Integer division by 2^30 truncates, so 3,758,096,384 bytes (3.5 GiB) reports 3.
        return maxMemoryByte / (1024 * 1024 * 1024);
    }

    @JsonProperty
    public Long getMinMemorySize() {
        return minMemoryByte / (1024 * 1024 * 1024);
    }

    @Schema(description = "日志盘大小，单位 GB")
    @JsonProperty
    public Long getLogDiskSize() {
        // A null field gives a null result instead of failing on unboxing, and the later disk and
        // bandwidth getters follow the same pattern.
        if (logDiskSizeByte == null) {
            return null;
        } else {
            return logDiskSizeByte / (1024 * 1024 * 1024);
        }
    }

    @Schema(description = "缓存盘大小（SS 架构），单位 GB")
    @JsonProperty
    public Long getDataDiskSize() {
        if (dataDiskSizeByte == null) {
            return null;
        } else {
            return dataDiskSizeByte / (1024 * 1024 * 1024);
        }
    }

    @Schema(description = "每 Unit 数据存储配额，单位 GiB")
    @JsonProperty
    public Long getDataDiskQuota() {
        if (dataDiskQuotaByte == null) {
            return null;
        } else {
            return dataDiskQuotaByte / (1024 * 1024 * 1024);
        }
    }

    @Schema(description = "网络带宽上限（SS 架构），单位 Mbps")
    @JsonProperty
    public Long getMaxNetBandwidth() {
        if (maxNetBandwidthByte == null) {
            return null;
        } else {
            // 125,000 bytes make one megabit, so 12,500,000 becomes 100, and any remainder is
            // dropped.
            return maxNetBandwidthByte / 125000L;
        }
    }

    /**
     * Returns null for null input. dataDiskQuotaByte is not set here, so getDataDiskQuota on the
     * result yields null.
     */
    public static UnitConfig fromObUnitConfig(ObUnitConfig obUnitConfig) {
        if (obUnitConfig == null) {
            return null;
        }
        UnitConfigBuilder builder = builder()
                .maxCpuCoreCount(obUnitConfig.getMaxCpu())
                .minCpuCoreCount(obUnitConfig.getMinCpu())
                .maxMemoryByte(obUnitConfig.getMaxMemory())
                .minMemoryByte(obUnitConfig.getMinMemory())
                .logDiskSizeByte(obUnitConfig.getLogDiskSize())
                .dataDiskSizeByte(obUnitConfig.getDataDiskSize())
                .maxNetBandwidthByte(obUnitConfig.getMaxNetBandwidth())
                .iopsWeight(obUnitConfig.getIopsWeight())
                .name(obUnitConfig.getName());
        // A missing IOPS stays null, a value equal to the threshold is kept, and only larger
        // values become 0.
        if (obUnitConfig.getMaxIops() != null) {
            builder.maxIops(obUnitConfig.getMaxIops().longValue() > IOPS_UNLIMITED_THRESHOLD ? 0L
                    : obUnitConfig.getMaxIops().longValue());
        }
        if (obUnitConfig.getMinIops() != null) {
            builder.minIops(obUnitConfig.getMinIops().longValue() > IOPS_UNLIMITED_THRESHOLD ? 0L
                    : obUnitConfig.getMinIops().longValue());
        }

        return builder.build();
    }

}
