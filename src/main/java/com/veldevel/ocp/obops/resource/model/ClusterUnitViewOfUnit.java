/*
 * Tenant name and id with an assigned CPU count as Double and memory in bytes.
 */
package com.veldevel.ocp.obops.resource.model;

import lombok.Data;

@Data
public class ClusterUnitViewOfUnit {

    private String tenantName;

    private Long obTenantId;

    private Double maxCpuAssignedCount;

    private Long maxMemoryAssignedByte;

}
