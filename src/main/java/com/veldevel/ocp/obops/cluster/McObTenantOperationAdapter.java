/*
 * Declares the Mc-layer tenant operations used by primary/standby handling. These cover building
 * and updating primary-standby relations, roles and unit or log transport data, and mapping
 * McObTenant records to Tenant models. They also cover analyzing service names and finding tenants
 * whose service names conflict or must be invalidated on failover or disconnect. Other methods
 * attach standby, log restore and protection mode details onto lists the caller already holds.
 * Most inputs are ObTenantEntity instances or Mc cluster and tenant IDs.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;
import com.veldevel.ocp.core.mc.operation.model.McObTenant;
import com.veldevel.ocp.core.mc.operation.model.McTenantKey;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.obops.tenant.model.BasicTenant;
import com.veldevel.ocp.obops.tenant.model.ObTenantPreCheckResult;
import com.veldevel.ocp.obops.tenant.model.Tenant;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;
import com.veldevel.ocp.obsdk.operator.TenantOperator;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObTenant;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;

import java.util.List;

public interface McObTenantOperationAdapter {

    void buildPrimaryStandbyRelations(TenantOperator operator, ObTenant tenant, ObTenantEntity rootPrimaryTenant);

    void syncLogTransportMode(ObTenantEntity tenantEntity);

    void updateUnitInfo(ObTenantEntity rootPrimary);

    void saveMcObTenantInfo(ObTenantEntity primaryTenant);

    void updateObTenantId(ObTenantEntity tenantEntity);

    List<Tenant> batchMapToTenant(List<McObTenant> content);

    /**
     * Returns void, and the ObTenantPreCheckResult it receives is the only object handed back
     * through the call.
     */
    void checkPrimaryTenantNotAliveWhenFailover(ObTenantEntity tenantEntity, ObTenantPreCheckResult result);

    boolean isPrimaryTenantInSameCluster(ObTenantEntity tenantEntity);

    List<McObTenant> listStandbyTenants(ObTenantEntity mcPrimaryTenant);

    ServiceNameStatus analyzeTenantServiceNameStatus(ObTenantEntity tenantEntity, String serviceName);

    List<BasicTenant> listAllTenantWithValidServiceName();

    /**
     * Takes the service name to set, an Mc cluster ID and a tenant name, and returns matching
     * BasicTenant entries as a List.
     */
    List<BasicTenant> listServiceNameConflictTenants(String serviceNameToSet, Long mcObClusterId, String tenantName);

    List<McTenantKey> buildInvalidServiceNameTenantKeyForFailover(ObTenantEntity tenantEntity, String primaryTenantName);

    List<McTenantKey> buildDeleteServiceNameTenantKeyForDisconnect(ObTenantEntity mcPrimaryObTenant);

    /**
     * Accepts List<? extends Tenant>, so a list of any Tenant subtype can be passed. With an
     * upper-bounded wildcard, elements can be read as Tenant, but nothing except null can be
     * added.
     */
    void attachPrimaryStandbyTenantInfo(List<? extends Tenant> content, boolean isDistributed);

    void attachStandbyLogRestoreInfo(List<TenantInfo> content);

    /**
     * Takes three Long IDs in a row, cluster then tenant then primary tenant, so a swapped pair
     * still compiles.
     */
    void updatePrimaryTenant(Long mcObClusterId, Long mcObTenantId, Long mcPrimaryTenantId);

    List<McTenantKey> findSubtreeTenants(ObTenantEntity mcTenantEntity);

    void updateTenantRole(Long mcTenantId, TenantRole tenantRole);

    void attachProtectionModeInfo(List<TenantInfo> content);
}
