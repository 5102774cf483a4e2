/*
 * Holds a tenant's identifiers together with its resource pool and unit lists, and is built
 * through the Lombok builder.
 */
package com.veldevel.ocp.obops.tenant.model;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * 租户资源信息
 */
@Data
@Builder
public class TenantResource {

    private Long tenantId;

    private String tenantName;

    private Long obTenantId;

    /**
     * 资源池列表
     */
    private List<ResourcePool> resourcePoolList;

    /**
     * 单元列表
     */
    private List<Unit> unitList;
}
