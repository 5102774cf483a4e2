/*
 * Declares validation and assembly helpers for tenant creation and standby relations. The check
 * methods take zone lists, primary zone, parameters and arbitration input and return nothing. The
 * standby helpers save standby tenant info and build a task Context from a primary tenant id. The
 * tree helpers find subtree tenants under a root and attach primary, standby, log-restore and
 * protection-mode details onto tenant lists.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.constant.ob.tenant.TenantMode;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.obops.parameter.param.TenantParameterParam;
import com.veldevel.ocp.obops.tenant.model.Tenant;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;
import com.veldevel.ocp.obops.tenant.param.CreateStandbyTenantParam;
import com.veldevel.ocp.obops.tenant.param.CreateTenantParam;

import jakarta.annotation.Nullable;

import java.util.List;

public interface TenantOperatorHelper {

    void checkCreateTenantReplica(Long clusterId, String tenantZoneList, List<CreateTenantParam.ZoneParam> zoneList);

    /**
     * Adds an existing ObTenantEntity to the replica check above, for calls made in the context of
     * a known tenant.
     */
    void checkCreateTenantReplica(Long clusterId, String tenantZoneList, List<CreateTenantParam.ZoneParam> zoneList,
            ObTenantEntity tenantEntity);

    void checkCreateTenantPrimaryZone(List<String> zones, String primaryZone);

    /**
     * minCpu is marked Nullable, so callers may omit it.
     */
    void checkCreateTenantParameters(TenantMode tenantMode, List<TenantParameterParam> parameters,
            @Nullable String minCpu);

    void checkCreateTenantArbitration(Long clusterId, String tenantZoneList, List<CreateTenantParam.ZoneParam> zoneList);

    ObTenantEntity saveStandbyTenantInfo(CreateStandbyTenantParam param, ObClusterEntity cluster,
            ObTenantEntity primaryTenant);

    Context buildCreateStandbyContext(Long clusterId, Long primaryTenantId, CreateStandbyTenantParam param);

    /**
     * Takes the full tenant list from the caller, letting it reuse one loaded list across several
     * roots; the overload below takes only the root.
     */
    List<ObTenantEntity> findSubtreeTenants(ObTenantEntity topRoot, List<ObTenantEntity> allTenants);

    List<ObTenantEntity> findSubtreeTenants(ObTenantEntity topRoot);

    /**
     * The wildcard type accepts a List of Tenant or any subtype, such as TenantInfo.
     */
    void attachPrimaryStandbyTenantInfo(List<? extends Tenant> tenants, boolean sibling);

    void attachStandbyLogRestoreInfo(List<TenantInfo> tenants);

    void attachProtectionModeInfo(List<TenantInfo> tenants);
}
