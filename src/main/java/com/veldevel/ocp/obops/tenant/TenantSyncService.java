/*
 * Declares tenant sync by id or whole cluster, marking a cluster's sys tenant unavailable with an
 * Exception, and detection on a tenant entity.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

public interface TenantSyncService {

    void syncTenant(Long id);

    void syncAllTenant(Long clusterId);

    void markSysTenantUnavailable(Long clusterId, boolean createObSysTenantEntity, Exception ex);

    void detectTenant(ObTenantEntity tenantEntity);
}
