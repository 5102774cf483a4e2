/*
 * Holds and validates the request body for creating a resource unit spec, and converts its GB and
 * Mbps values into bytes and bytes per second. Bean Validation annotations bound each field on its
 * own. validate() then compares each min against its max, fills missing minimums and the IOPS
 * weight from the maxima, and range-checks the sizes that are later multiplied. Run validate()
 * before the *Byte getters, because those getters multiply the stored values in long arithmetic
 * and getMinMemoryByte writes back a default.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.util.ExceptionUtils;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.DecimalMax;
import jakarta.validation.constraints.DecimalMin;
import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;
import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;

import lombok.Data;

/**
 * 创建资源单元规格相关传参
 */
@Data
@Schema(description = "创建资源单元规格传参")
public class CreateUnitSpecParam {

    /**
     * Bytes per GB, 1024^3, so sizes are treated as binary gigabytes.
     */
    private static final long GB_TO_BYTE = 1073741824L;
    /** 125000 = 1000 * 1000 / 8，1Mbps = 125KBps */
    private static final long MBPS_TO_BYTE_PER_SEC = 125000L;

    /**
     * A name must start with a letter followed by 1 to 31 letters, digits or underscores, so names
     * are 2 to 32 characters long.
     */
    @Schema(description = "资源单元规格名称")
    @NotBlank(message = "{error.ob.tenant.unit.spec.name.empty}")
    @Pattern(regexp = "^[a-zA-Z][a-zA-Z_0-9]{1,31}$", message = "{error.ob.tenant.unit.spec.name.invalid}")
    private String name;

    @Schema(description = "分组名")
    private String group;

    @Schema(description = "最大 CPU 核心数")
    @NotNull(message = "{error.ob.tenant.unit.spec.max.cpu.empty}")
    @DecimalMin(value = "0.5", message = "{error.ob.tenant.unit.spec.cpu.invalid}")
    @DecimalMax(value = "999", message = "{error.ob.tenant.unit.spec.cpu.invalid}")
    private Double maxCpuCoreCount;

    @Schema(description = "最小 CPU 核心数")
    @DecimalMin(value = "0.5", message = "{error.ob.tenant.unit.spec.cpu.invalid}")
    @DecimalMax(value = "999", message = "{error.ob.tenant.unit.spec.cpu.invalid}")
    private Double minCpuCoreCount;

    @Schema(description = "最大内存，单位 GB")
    @NotNull(message = "{error.ob.tenant.unit.spec.max.memory.empty}")
    @Min(value = 1, message = "{error.ob.tenant.unit.spec.memory.invalid}")
    @Max(value = 10000, message = "{error.ob.tenant.unit.spec.memory.invalid}")
    private Long maxMemorySize;

    @Schema(description = "最小内存，单位 GB")
    @Min(value = 1, message = "{error.ob.tenant.unit.spec.memory.invalid}")
    @Max(value = 10000, message = "{error.ob.tenant.unit.spec.memory.invalid}")
    private Long minMemorySize;

    @Schema(description = "日志盘大小，单位 GB，仅在 OB 4.0 及以上版本生效")
    @Min(value = 2, message = "{error.ob.tenant.unit.spec.log.disk.invalid}")
    @Max(value = 10000, message = "{error.ob.tenant.unit.spec.log.disk.invalid}")
    private Long logDiskSize;

    @Schema(description = "最大 IOPS，仅在 OB 4.0 及以上版本生效")
    private Long maxIops;

    @Schema(description = "最小 IOPS，仅在 OB 4.0 及以上版本生效")
    private Long minIops;

    @Schema(description = "IOPS 权重，仅在 OB 4.0 及以上版本生效")
    private Integer iopsWeight;

    @Schema(description = "本地缓存盘大小，单位 GB，仅 SS 使用")
    private Long dataDiskSize;

    @Schema(description = "每 Unit 数据存储配额，单位 GiB，可选，填写时须 >= 2，仅 SN 集群且 OB >= 4.0 生效")
    private Long dataDiskQuota;

    @Schema(description = "网络带宽，单位 Mbps，仅 SS 使用")
    private Long maxNetBandwidth;

    @Schema(description = "适用存储架构（StorageArchitecture 枚举名），NULL=通用（SN/SS 均可用），非 NULL=仅适用该架构")
    private String storageArchitecture;

    /**
     * The data disk check at the end relies on minCpuCoreCount having already been defaulted from
     * the maximum.
     */
    public void validate() {
        // These comparisons run before the defaults below, so only minimums the caller gave are
        // compared; a defaulted minimum equals its maximum.
        if (maxCpuCoreCount != null && minCpuCoreCount != null) {
            ExceptionUtils.illegalArgs(minCpuCoreCount <= maxCpuCoreCount,
                    ErrorCodes.OB_TENANT_UNIT_SPEC_MIN_CPU_LARGER_THAN_MAX);
        }
        if (maxMemorySize != null && minMemorySize != null) {
            ExceptionUtils.illegalArgs(minMemorySize <= maxMemorySize,
                    ErrorCodes.OB_TENANT_UNIT_SPEC_MIN_MEMORY_LARGER_THAN_MAX);
        }
        if (maxIops != null && minIops != null) {
            ExceptionUtils.require(minIops <= maxIops, ErrorCodes.OB_TENANT_UNIT_SPEC_MIN_IOPS_LARGER_THAN_MAX);
        }
        if (minCpuCoreCount == null) {
            minCpuCoreCount = maxCpuCoreCount;
        }
        if (minMemorySize == null) {
            minMemorySize = maxMemorySize;
        }
        if (maxIops != null && minIops == null) {
            // 未指定时直接将 maxIops 作为 minIops
            minIops = maxIops;
        }
        // A missing weight becomes 1 only when maxIops is set; otherwise it stays null.
        if (maxIops != null && iopsWeight == null) {
            iopsWeight = 1;
        }
        if (dataDiskSize != null) {
            // exchangeToByte 在 long 算术下溢出的临界：>= 8589934592
            ExceptionUtils.illegalArgs(dataDiskSize > 0 && dataDiskSize <= Long.MAX_VALUE / GB_TO_BYTE,
                    ErrorCodes.OB_TENANT_UNIT_SPEC_DATA_DISK_INVALID);
            // Requires at least 2 GB per CPU core, rounded up: minCpuCoreCount 2.5 gives ceil(5.0)
            // = 5, so dataDiskSize 4 fails and 5 passes.
            ExceptionUtils.illegalArgs(dataDiskSize >= (long) Math.ceil(minCpuCoreCount * 2),
                    ErrorCodes.OB_TENANT_UNIT_SPEC_DATA_DISK_TOO_SMALL_FOR_CPU);
        }
        // The field has no annotations, so zero, negative and too-large quotas are all caught
        // here.
        if (dataDiskQuota != null) {
            ExceptionUtils.illegalArgs(
                    dataDiskQuota >= 2 && dataDiskQuota <= Long.MAX_VALUE / GB_TO_BYTE,
                    ErrorCodes.OB_TENANT_UNIT_SPEC_DATA_DISK_QUOTA_INVALID);
        }
        if (maxNetBandwidth != null) {
            // 乘以 MBPS_TO_BYTE_PER_SEC 在 long 算术下溢出的临界：>= 73786976294839
            ExceptionUtils.illegalArgs(
                    maxNetBandwidth > 0 && maxNetBandwidth <= Long.MAX_VALUE / MBPS_TO_BYTE_PER_SEC,
                    ErrorCodes.OB_TENANT_UNIT_SPEC_NET_BANDWIDTH_INVALID);
        }
    }

    public Long getMaxMemoryByte() {
        return exchangeToByte(maxMemorySize);
    }

    /**
     * Unlike getMaxMemoryByte, this getter copies the maximum into minMemorySize when it is null,
     * so reading it changes the object.
     */
    public Long getMinMemoryByte() {
        if (this.minMemorySize == null) {
            this.minMemorySize = this.maxMemorySize;
        }
        return exchangeToByte(this.minMemorySize);
    }

    private long exchangeToByte(long memSize) {
        return memSize * GB_TO_BYTE;
    }

    public Long getLogDiskSizeByte() {
        return logDiskSize != null ? exchangeToByte(logDiskSize) : null;
    }

    public Long getDataDiskSizeByte() {
        return dataDiskSize != null ? exchangeToByte(dataDiskSize) : null;
    }

    public Long getDataDiskQuotaByte() {
        return dataDiskQuota != null ? exchangeToByte(dataDiskQuota) : null;
    }

    /**
     * 100 Mbps gives 100 * 125000 = 12500000 bytes per second; validate() bounds the input so that
     * the product fits in a long.
     */
    public Long getMaxNetBandwidthByte() {
        return maxNetBandwidth != null ? maxNetBandwidth * MBPS_TO_BYTE_PER_SEC : null;
    }
}
