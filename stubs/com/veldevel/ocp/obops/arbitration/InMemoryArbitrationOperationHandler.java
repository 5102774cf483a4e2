/*
 * Stand-in for the host platform's arbitration service handler: it keeps, per arbitration service,
 * the tenants its caller marks as degraded and lists them. The install and uninstall operations,
 * which command other machines, are not used by this library and throw
 * UnsupportedOperationException.
 */
package com.veldevel.ocp.obops.arbitration;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.obsdk.operator.arbitration.model.ObServerArbitrationStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryArbitrationOperationHandler implements ArbitrationOperationHandler {

    private final Map<Long, List<ObTenantEntity>> degradedTenants = new ConcurrentHashMap<>();

    public void addDegradedTenant(Long arbitrationServiceId, ObTenantEntity tenant) {
        degradedTenants.computeIfAbsent(arbitrationServiceId, id -> new ArrayList<>()).add(tenant);
    }

    @Override
    public List<ObTenantEntity> listDegradedTenants(Long arbitrationServiceId) {
        return new ArrayList<>(degradedTenants.getOrDefault(arbitrationServiceId, List.of()));
    }

    @Override
    public void uninstallArbitrationService(Long arbitrationServiceId) {
        throw new UnsupportedOperationException("uninstallArbitrationService");
    }

    @Override
    public void installArbitrationRpm(Long hostId, String version) {
        throw new UnsupportedOperationException("installArbitrationRpm");
    }

    @Override
    public List<ObServerArbitrationStatus> listObServerArbitrationStatus(Long arbitrationServiceId) {
        throw new UnsupportedOperationException("listObServerArbitrationStatus");
    }
}
