/*
 * Named unit configuration with CPU, memory, disk, IOPS, weight and bandwidth settings; CPU is
 * Double, so fractional counts fit, and every field is boxed and may be null.
 */
package com.veldevel.ocp.obsdk.operator.resource.model;

import lombok.Data;

@Data
public class ObUnitConfig {

    private String name;

    private Double maxCpu;

    private Double minCpu;

    private Long maxMemory;

    private Long minMemory;

    private Long logDiskSize;

    private Long dataDiskSize;

    private Long maxIops;

    private Long minIops;

    private Integer iopsWeight;

    private Long maxNetBandwidth;
}
