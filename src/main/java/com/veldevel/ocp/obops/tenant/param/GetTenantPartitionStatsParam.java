/*
 * Query parameters for tenant partition statistics, copied from a metadata tenant entity by the of
 * factory together with a timestamp the caller supplies.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

import lombok.Data;

import org.apache.commons.lang3.Validate;

@Data
public class GetTenantPartitionStatsParam {

    long clusterId;
    String tenantName;
    long obTenantId;
    long timestamp;

    /**
     * Validate.notNull throws NullPointerException with the given message when the tenant, its
     * name, its tenant ID or its cluster ID is null, before anything is copied.
     */
    public static GetTenantPartitionStatsParam of(ObTenantEntity tenant, long timestamp) {
        Validate.notNull(tenant, "parameter tenant require not null");
        Validate.notNull(tenant.getName(), "parameter tenant.name require not null");
        Validate.notNull(tenant.getObTenantId(), "parameter tenant.obTenantId require not null");
        Validate.notNull(tenant.getClusterId(), "parameter tenant.obCluster.id require not null");
        GetTenantPartitionStatsParam param = new GetTenantPartitionStatsParam();
        param.setClusterId(tenant.getClusterId());
        param.setTenantName(tenant.getName());
        param.setObTenantId(tenant.getObTenantId());
        param.setTimestamp(timestamp);
        return param;
    }

}
