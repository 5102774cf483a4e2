/*
 * Tenant whitelist operations: read one tenant's whitelist as an Optional, modify or delete it by
 * tenant id, sync every tenant in a cluster, and refresh the default.
 */
package com.veldevel.ocp.obops.tenant;

import java.util.Optional;

public interface TenantWhitelistService {
    Optional<String> getWhitelist(Long tenantId);

    void modifyWhitelist(Long tenantId, String whitelist);

    void deleteWhitelist(Long tenantId);

    void syncAllTenantWhitelist(Long clusterId);

    void refreshDefaultWhitelist();
}
