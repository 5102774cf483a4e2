/*
 * Models a resource unit specification whose byte-valued fields stay out of JSON and are exposed
 * instead as whole GB or Mbps values through getters. The three limit methods compare the spec
 * against a threshold and, on failure, set notRecommended and record that threshold in a nested
 * limit object created on first need. The limit methods can run in any order: each only adds to
 * the shared limit object and none clears notRecommended. Memory getters write the converted value
 * back into the GB field, so later byte changes are not reflected once that field is set.
 */
package com.veldevel.ocp.obops.common.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.math.DoubleMath;
import com.veldevel.ocp.core.constant.ob.tenant.UnitSpecType;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

import org.apache.commons.lang3.Validate;

@JsonInclude
@Data
@Schema(description = "资源单元规格")
public class UnitSpec {
    private Long id;

    @Schema(description = "资源单元规格名称")
    private String name;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "资源单元规格类型")
    private UnitSpecType type;

    @JsonIgnore
    private String group;

    @Schema(description = "最大 CPU 核心数")
    private Double maxCpuCoreCount;

    @Schema(description = "最小 CPU 核心数")
    private Double minCpuCoreCount;

    /**
     * Raw byte counts are hidden from JSON; their GB equivalents come from the getters below.
     */
    @JsonIgnore
    private Long maxMemoryByte;
    @Schema(description = "最大内存，单位 GB")
    private Long maxMemorySize;

    @JsonIgnore
    private Long minMemoryByte;
    @Schema(description = "最小内存，单位 GB")
    private Long minMemorySize;

    @JsonIgnore
    private Long logDiskSizeByte;
    @JsonIgnore
    private Long dataDiskSizeByte;
    @JsonIgnore
    private Long dataDiskQuotaByte;

    /**
     * 网络虚拟化带宽，单位按 Bps 计算，对应 Mbps 是 125000
     */
    @JsonIgnore
    private Long maxNetBandwidthByte;
    @Schema(description = "最大 IOPS")
    private Long maxIops;
    @Schema(description = "最小 IOPS")
    private Long minIops;
    @Schema(description = "IOPS 权重")
    private Integer iopsWeight;


    @Schema(description = "当指定了 OB 版本，且该版本的 OB 集群不适合使用该 unit 规格时，值为 true，表示不推荐使用")
    private Boolean notRecommended;

    @Schema(description = "unit 规格使用上的限制，用于说明不推荐使用的原因")
    private UnitSpecLimit unitSpecLimit;

    @Schema(description = "适用存储架构（StorageArchitecture 枚举名），NULL=通用（SN/SS 均可用），非 NULL=仅适用该架构")
    private String storageArchitecture;

    public void limitByCpu(Double cpuLowerLimit) {
        Validate.notNull(cpuLowerLimit, "cpuLowerLimit cannot be null");
        // The comparison unboxes minCpuCoreCount, so it must be set before this call.
        if (minCpuCoreCount < cpuLowerLimit) {
            notRecommended = true;
            if (null == unitSpecLimit) {
                unitSpecLimit = new UnitSpecLimit();
            }
            unitSpecLimit.cpuLowerLimit = cpuLowerLimit;
        }
    }

    public void limitByMemory(Integer memoryLowerLimit) {
        Validate.notNull(memoryLowerLimit, "memoryLowerLimit cannot be null");
        // Goes through the getter so a byte-only value is converted first: a minMemoryByte of
        // 3221225472 gives 3 GB, and a limit of 4 then marks the spec.
        if (getMinMemorySize() < memoryLowerLimit) {
            notRecommended = true;
            if (null == unitSpecLimit) {
                unitSpecLimit = new UnitSpecLimit();
            }
            unitSpecLimit.memoryLowerLimit = memoryLowerLimit;
        }
    }

    public void limitByOverselling(Boolean oversellingEnabled) {
        Validate.notNull(oversellingEnabled, "oversellingEnabled cannot be null");
        // With overselling off, a spec is flagged unless max and min CPU match within 1e-5; for
        // example, max 4.0 and min 2.0 are flagged.
        if (!oversellingEnabled && !DoubleMath.fuzzyEquals(maxCpuCoreCount, minCpuCoreCount, 1e-05d)) {
            notRecommended = true;
            if (null == unitSpecLimit) {
                unitSpecLimit = new UnitSpecLimit();
            }
            unitSpecLimit.oversellingEnabled = false;
        }
    }

    public Long getMaxMemorySize() {
        // An explicitly set GB value wins over the byte value; bytes are converted only when the
        // GB field is still null.
        if (null == this.maxMemorySize && null != maxMemoryByte) {
            this.maxMemorySize = exchangeToGb(maxMemoryByte);
        }
        return this.maxMemorySize;
    }

    public Long getMinMemorySize() {
        if (null == this.minMemorySize && null != minMemoryByte) {
            this.minMemorySize = exchangeToGb(minMemoryByte);
        }
        return this.minMemorySize;
    }

    @Schema(description = "日志盘大小，单位 GB")
    @JsonProperty
    public Long getLogDiskSize() {
        if (null == this.logDiskSizeByte) {
            return null;
        }
        return exchangeToGb(logDiskSizeByte);
    }

    @Schema(description = "本地缓存盘大小，单位 GB，仅 SS 使用")
    @JsonProperty
    public Long getDataDiskSize() {
        if (null == this.dataDiskSizeByte) {
            return null;
        }
        return exchangeToGb(dataDiskSizeByte);
    }

    @Schema(description = "每 Unit 数据存储配额，单位 GiB，可选，填写时须 >= 2，仅 SN 集群且 OB >= 4.0 生效")
    @JsonProperty
    public Long getDataDiskQuota() {
        if (null == this.dataDiskQuotaByte) {
            return null;
        }
        return exchangeToGb(dataDiskQuotaByte);
    }

    @Schema(description = "网络带宽，单位 Mbps，仅 SS 使用")
    @JsonProperty
    public Long getMaxNetBandwidth() {
        if (null == this.maxNetBandwidthByte) {
            return null;
        }
        // Divides by 125000 bytes per second per Mbps with truncation, so 300000 gives 2.
        return maxNetBandwidthByte / 125_000;
    }

    private long exchangeToGb(long size) {
        // Divides by 2^30 with integer truncation, so 1.5 GiB in bytes reports as 1.
        return size / 1073741824L;
    }

    /**
     * Only the thresholds that a spec failed are filled in; the others stay null.
     */
    @Data
    public static class UnitSpecLimit {
        @Schema(description = "CPU 下限，单位：核")
        private Double cpuLowerLimit;

        @Schema(description = "内存下限，单位：GB")
        private Integer memoryLowerLimit;

        @Schema(description = "是否开启超卖")
        private Boolean oversellingEnabled;
    }
}
