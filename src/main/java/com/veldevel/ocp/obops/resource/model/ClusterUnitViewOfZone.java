/*
 * Describes one zone in a cluster unit view: its name, unit count, the servers on it, and its
 * resource usage. Lombok supplies accessors, equality, a builder, and both empty and all-field
 * constructors, so instances can be built or filled field by field.
 */
package com.veldevel.ocp.obops.resource.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Schema(description = "zone信息描述")
public class ClusterUnitViewOfZone {
    @Schema(example = "hangzhou", description = "OB zone的名字")
    private String obZoneName;
    /**
     * The three totals below are marked deprecated, while resourceStats carries the zone's
     * resource statistics beside them.
     */
    @Schema(example = "6", description = "内存总分配")
    @Deprecated
    private Long memorySizeAssignedByte;
    @Schema(example = "6", description = "CPU总分配")
    @Deprecated
    private Double cpuCountAssigned;
    @Schema(example = "129", description = "已使用磁盘大小")
    @Deprecated
    private Long diskSizeUsedByte;
    @Schema(description = "资源统计")
    private ZoneResourceStats resourceStats;
    @Schema(example = "3", description = "unit个数")
    private Long unitCount;
    /**
     * The list holds the server entries belonging to this zone and may be null when none is set.
     */
    @Schema(description = "zone上的server列表")
    private List<ClusterUnitViewOfServer> serverInfos;
}
