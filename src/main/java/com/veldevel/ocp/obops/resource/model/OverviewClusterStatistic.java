/*
 * Holds the CPU core counts for a cluster overview: x86, ARM and a total. It is built through the
 * Lombok builder or constructors.
 */
package com.veldevel.ocp.obops.resource.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Schema(description = "概览集群统计")
public class OverviewClusterStatistic {
    @Schema(description = "x86 架构 CPU 核数")
    private Double x86CpuCount;

    @Schema(description = "ARM 架构 CPU 核数")
    private Double armCpuCount;

    @Schema(description = "总 CPU 核数")
    private Double totalCpuCount;
}
