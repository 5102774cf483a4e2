/*
 * Per-tenant figures: CPU bounds as Double and memory and disk amounts as Long, all boxed, so
 * unset values stay null.
 */
package com.veldevel.ocp.obops.resource.model;

import lombok.Data;

@Data
public class TenantResourceStats {

    private String tenantName;

    private Double minCpu;

    private Double maxCpu;

    private Long maxMemory;

    private Long logDiskSizeByte;

    private Long dataDiskUsedByte;

}
