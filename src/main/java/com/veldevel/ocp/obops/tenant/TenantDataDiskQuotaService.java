/*
 * Declares per-zone data disk quota handling for tenants: applicability checks per tenant or
 * cluster, a zone-to-Long quota map, zone syncing per cluster, and deletions by zone, tenant or
 * tenant set.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;

import java.util.Collection;
import java.util.Map;

public interface TenantDataDiskQuotaService {

    boolean isApplicable(Long tenantId);

    boolean isApplicable(ObClusterEntity cluster);

    Map<String, Long> listQuotaByZone(Long tenantId);

    void syncZones(Long clusterId, Map<String, String> poolZoneList);

    void deleteRemovedZones(Long tenantId);

    void deleteZones(Long tenantId, Collection<String> zones);

    void deleteByTenantId(Long tenantId);

    void deleteByTenantIds(Collection<Long> tenantIds);
}
