/*
 * Validation contract for tenant service names: a version check on the cluster, a conflict check
 * of a new name against a tenant, and a check that a name does not already exist.
 */
package com.veldevel.ocp.obops.helper;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

public interface ServiceNameChecker {

    void checkObVersionForServiceName(ObClusterEntity clusterEntity);

    void checkServiceNameNoConflict(ObTenantEntity tenantEntity, String newServiceName);

    boolean isServiceNameConflict(ObTenantEntity tenantEntity, String newServiceName);

    void checkValidServiceNameNotExists(String newServiceName);
}
