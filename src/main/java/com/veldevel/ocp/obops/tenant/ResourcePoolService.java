/*
 * Declares resource pool and unit management: creating, adding, listing, modifying, reducing,
 * splitting and deleting pools, validating and resolving unit spec names, and listing or deleting
 * units. Creating and adding pools take a clusterId, while modifying, reducing and deleting take a
 * tenantId. Unit listing narrows from cluster, to zone, to unit id.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.common.model.UnitSpec;
import com.veldevel.ocp.obops.tenant.model.ResourcePool;
import com.veldevel.ocp.obops.tenant.model.Unit;
import com.veldevel.ocp.obops.tenant.param.CreateResourcePoolParam;
import com.veldevel.ocp.obsdk.operator.resource.model.ObUnitConfig;

import java.util.List;

public interface ResourcePoolService {

    /**
     * The constant -1L named for an invalid pool tenant id. It is a boxed Long, so compare it with
     * equals.
     */
    Long INVALID_RESOURCE_POOL_TENANT_ID = -1L;

    ResourcePool createResourcePool(Long clusterId, CreateResourcePoolParam param);

    void validateUnitSpec(Long clusterId, String unitSpecName);

    List<ResourcePool> createResourcePoolList(Long clusterId, List<CreateResourcePoolParam> params);

    ObUnitConfig createUnitConfig(Long clusterId, CreateResourcePoolParam param);

    void deleteResourcePool(Long tenantId, ResourcePool resourcePool);

    void deleteResourcePoolList(Long tenantId, List<ResourcePool> resourcePoolList);

    ResourcePool addResourcePool(Long clusterId, CreateResourcePoolParam param);

    List<ResourcePool> addResourcePoolList(Long clusterId, List<CreateResourcePoolParam> allParams);

    void reduceResourcePool(Long tenantId, String resourcePoolName);

    List<ResourcePool> listResourcePool(Long tenantId);

    List<ResourcePool> listResourcePool(ObTenantEntity obTenant);

    List<ResourcePool> listResourcePool(Long tenantId, Long resourcePoolId);

    String resolveUnitSpecName(String zonePrefix, String specPrefix, String configPrefix);

    List<Unit> listUnit(Long clusterId);

    List<Unit> listUnit(Long clusterId, String zoneName);

    List<Unit> listUnit(Long clusterId, Long unitId, String zoneName);

    void splitResourcePool(Long clusterId);

    /**
     * The three modifyResourcePool overloads change a pool by spec name, by unit count, or by a
     * UnitSpec with a multiZoneForce flag. The String and Long overloads differ only in the third
     * argument, so passing a bare null literal there is ambiguous and will not compile.
     */
    void modifyResourcePool(Long tenantId, String poolName, String unitSpecName);

    void modifyResourcePool(Long tenantId, String poolName, Long unitNum);

    void modifyResourcePool(Long tenantId, String poolName, UnitSpec unitSpec, Boolean multiZoneForce);

    void deleteUnitById(Long tenantId, String zoneName, List<Long> unitIds);

    void modifyTenantUnitCount(Long tenantId, Long unitCount);

    /**
     * Deleting by unit id or by unit group returns a TaskInstance, unlike deleteUnitById, which
     * returns nothing.
     */
    TaskInstance deleteUnit(Long clusterId, Long unitId);

    TaskInstance deleteUnitGroup(Long clusterId, Long unitGroupId);

    void tryDeleteUnusedUnit(Long clusterId);
}
