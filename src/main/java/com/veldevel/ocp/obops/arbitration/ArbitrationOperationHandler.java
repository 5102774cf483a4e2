/*
 * Lower-level arbitration operations, addressed by arbitration service id or by host id, that
 * cover uninstalling, installing packages and reporting status.
 */
package com.veldevel.ocp.obops.arbitration;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.obsdk.operator.arbitration.model.ObServerArbitrationStatus;

import java.util.List;

public interface ArbitrationOperationHandler {

    void uninstallArbitrationService(Long arbitrationServiceId);

    /**
     * Installs the arbitration RPM of the given version on the host that hostId identifies.
     */
    void installArbitrationRpm(Long hostId, String version);

    List<ObTenantEntity> listDegradedTenants(Long arbitrationServiceId);

    List<ObServerArbitrationStatus> listObServerArbitrationStatus(Long arbitrationServiceId);
}
