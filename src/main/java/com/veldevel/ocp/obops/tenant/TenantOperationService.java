/*
 * Declares tenant lifecycle and configuration operations. Long-running work such as async
 * creation, cloning, renaming, arbitration and service-name changes returns a TaskInstance, while
 * locking, primary zone, password, time zone, trace and connection-string calls return a result
 * directly or nothing. Creation can happen in one call, or in two steps where resource pools are
 * built first and the tenant is then created on them.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.tenant.model.ObTenantPreCheckResult;
import com.veldevel.ocp.obops.tenant.model.ObproxyAndConnectionString;
import com.veldevel.ocp.obops.tenant.model.ResourcePool;
import com.veldevel.ocp.obops.tenant.model.Tenant;
import com.veldevel.ocp.obops.tenant.param.CloneTenantRequest;
import com.veldevel.ocp.obops.tenant.param.CreateTenantConnectionStringRequest;
import com.veldevel.ocp.obops.tenant.param.CreateTenantParam;
import com.veldevel.ocp.obops.tenant.param.CreateTenantServiceNameParam;
import com.veldevel.ocp.obops.tenant.param.EnableArbitrationRequest;
import com.veldevel.ocp.obops.tenant.param.ModifyTenantServiceNameParam;
import com.veldevel.ocp.obops.tenant.param.TenantChangePasswordParam;
import com.veldevel.ocp.obops.tenant.param.TraceConfigParam;
import com.veldevel.ocp.obsdk.accessor.trace.model.TenantTraceConfig;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObTenant;

import java.util.List;

import javax.annotation.Nullable;

public interface TenantOperationService {

    Tenant createTenant(Long clusterId, CreateTenantParam param);

    /**
     * Unlike createTenant, which returns the finished Tenant, this returns a TaskInstance that
     * represents the creation work.
     */
    TaskInstance createTenantAsync(Long clusterId, CreateTenantParam param);

    TaskInstance cloneTenant(Long clusterId, Long tenantId, CloneTenantRequest cloneTenantRequest);

    /**
     * Takes the same cluster and tenant ids as cloneTenant, so its result can be checked before
     * submitting the clone.
     */
    ObTenantPreCheckResult cloneTenantPreCheck(Long clusterId, Long tenantId);

    /**
     * The returned pools are the input that createTenantOnResourcePool expects, so the two calls
     * chain: pools first, then the tenant on them.
     */
    List<ResourcePool> createResourcePoolForTenant(Long clusterId, String tenantName,
            List<CreateTenantParam.ZoneParam> zoneList);

    ObTenant createTenantOnResourcePool(Long clusterId, CreateTenantParam param, List<ResourcePool> resourcePools);

    void deleteTenant(Long clusterId);

    void deleteObTenant(Long clusterId, String tenantName);

    TaskInstance renameTenant(Long tenantId, String newTenantName);

    void lockTenant(Long tenantId);

    void unlockTenant(Long tenantId);

    /**
     * primaryZone is marked Nullable, so null is an accepted argument here.
     */
    void modifyPrimaryZone(Long tenantId, @Nullable String primaryZone);

    void changePassword(Long tenantId, TenantChangePasswordParam param);

    void importSrsInfo(ObTenantEntity tenant);

    void importTimeZoneInfo(ObTenantEntity tenant);

    void setTimeZone(Long tenantId, String tenantTimeZone);

    TaskInstance enableArbitration(EnableArbitrationRequest request);

    TaskInstance disableArbitration(Long clusterId);

    List<TenantTraceConfig> getTraceConfig(Long tenantId);

    void setTenantTraceConfig(Long tenantId, TraceConfigParam param);

    void disableTenantTraceConfig(Long tenantId);

    /**
     * Session-scoped counterpart of the tenant-wide trace config methods above, addressed by
     * tenant id plus session id.
     */
    void setSessionTraceConfig(Long tenantId, Long sessionId, TraceConfigParam param);

    void disableSessionTraceConfig(Long tenantId, Long sessionId);

    TaskInstance createTenantServiceName(Long tenantId, CreateTenantServiceNameParam param);

    TaskInstance deleteTenantServiceName(Long tenantId);

    TaskInstance modifyTenantServiceName(Long tenantId, ModifyTenantServiceNameParam param);

    /**
     * Returns the obproxy and connection string pairing, matching the type TenantService lists as
     * templates.
     */
    ObproxyAndConnectionString createTenantConnectionString(Long tenantId, CreateTenantConnectionStringRequest param);

    void deleteTenantConnectionString(Long tenantId);

}
