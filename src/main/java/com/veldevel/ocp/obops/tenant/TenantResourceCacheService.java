/*
 * Declares a cache of TenantResource values keyed by tenant id, written with put and read singly
 * or per cluster.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.obops.tenant.model.TenantResource;

import java.util.List;

public interface TenantResourceCacheService {
    TenantResource get(Long tenantId);

    List<TenantResource> getAllTenantResources(Long clusterId);

    void put(Long tenantId, TenantResource resource);
}
