/*
 * Carries resource capacity, allocation and usage figures as a JSON payload described by the
 * Swagger schema. Lombok @Data generates the accessors for the fields. The deprecated getters
 * repeat some fields under legacy JSON names, so each serialized object carries both old and new
 * names.
 */
package com.veldevel.ocp.obops.resource.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
@Schema(description = "OB 资源统计")
public class ResourceStats {

    @Deprecated
    @Schema(description = "unit 数量")
    private Long unitCount;

    @Schema(description = "CPU 总量，开启超卖时，与 cpuTotalMax 一致")
    private Double cpuTotal;

    @Schema(description = "CPU 分配量，开启超卖时，与 cpuAssignedMax 一致")
    private Double cpuAssigned;

    /**
     * The Min/Max pairs split real capacity from oversubscribed capacity: 16 real cores at a ratio
     * of 2 give cpuTotalMin 16 and cpuTotalMax 32.
     */
    @Schema(description = "仅在开启超卖后需要关注，表示实际的 CPU 总量")
    private Double cpuTotalMin;
    @Schema(description = "仅在开启超卖后需要关注，表示超卖后的 CPU 总量，即实际的 CPU 总量 * 超卖比例")
    private Double cpuTotalMax;
    @Schema(description = "仅在开启超卖后需要关注，表示 CPU Min 分配量，即所有租户的 Min CPU 总和")
    private Double cpuAssignedMin;
    @Schema(description = "仅在开启超卖后需要关注，表示 CPU Max 分配量，即所有租户的 Max CPU 总和")
    private Double cpuAssignedMax;

    @Schema(description = "内存总量，单位 byte")
    private Long memoryTotalByte;

    @Schema(description = "内存分配量，单位 byte")
    private Long memoryAssignedByte;

    @Schema(description = "日志盘总量，单位 byte")
    private Long logDiskTotalByte;

    @Schema(description = "日志盘分配量，单位 byte")
    private Long logDiskAssignedByte;

    @Schema(description = "日志盘使用量，单位 byte")
    private Long logDiskUsedByte;

    @Schema(description = "数据盘总量，单位 byte")
    private Long dataDiskTotalByte;

    @Schema(description = "数据盘使用量，单位 byte")
    private Long dataDiskUsedByte;

    @Schema(description = "500 租户系统内存，单位 byte")
    private Long systemMemoryByte;

    @Schema(description = "数据盘分配总量，单位 byte")
    private Long dataDiskAllocatedByte;

    /**
     * Each legacy getter only reads a current field, so setting cpuTotal also changes the
     * serialized cpuCoreTotal, and a null field gives a null alias.
     */
    @JsonProperty
    @Deprecated
    public Double getCpuCoreTotal() {
        return cpuTotal;
    }

    @JsonProperty
    @Deprecated
    public Double getCpuCoreAssigned() {
        return cpuAssigned;
    }

    @JsonProperty
    @Deprecated
    public Long getMemoryInBytesTotal() {
        return memoryTotalByte;
    }

    @JsonProperty
    @Deprecated
    public Long getMemoryInBytesAssigned() {
        return memoryAssignedByte;
    }

    /**
     * The legacy disk names map only to the data disk fields, never to the log disk ones.
     */
    @JsonProperty
    @Deprecated
    public Long getDiskInBytesTotal() {
        return dataDiskTotalByte;
    }

    @JsonProperty
    @Deprecated
    public Long getDiskInBytesUsed() {
        return dataDiskUsedByte;
    }

}
