/*
 * Declares tenant partition statistics lookups: the latest timestamp for one tenant, and full
 * statistics built from a single parameter object.
 */
package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.obops.resource.model.AllTenantPartitionStats;
import com.veldevel.ocp.obops.tenant.param.GetTenantPartitionStatsParam;

public interface PartitionStatsService {
    Long latestTimestampOfTenant(Long clusterId, String clusterName, Long tenantId);

    AllTenantPartitionStats get(GetTenantPartitionStatsParam param);

}
