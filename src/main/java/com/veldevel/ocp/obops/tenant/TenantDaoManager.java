/*
 * Declares the persistence contract for tenant records kept in metadb: ObTenantEntity and
 * ObTenantOverview lookups, single-field and batch updates keyed by tenant id, standby-relation
 * queries, service-name bookkeeping, parameter-change history and per-tenant connection strings.
 * Lookups are offered in pairs, one returning the entity directly and one wrapping it in Optional
 * so the caller decides how to handle absence. Tenants are found by internal id, by cluster id
 * plus tenant name, or by cluster id plus numeric OB tenant id. Paged queries take a Spring Data
 * Pageable and return a Page, which carries both the requested slice and the total element count.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;
import com.veldevel.ocp.core.constant.ob.tenant.TenantParameterType;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.core.constant.ob.tenant.ZoneDeployMode;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantConnectionStringEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantParameterChangeEntity;
import com.veldevel.ocp.obops.common.param.QueryTenantParam;
import com.veldevel.ocp.obops.parameter.param.QueryParameterChangeParam;
import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantArbitrationStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface TenantDaoManager {

    ObTenantEntity nullSafeGetTenant(Long id);

    Optional<ObTenantEntity> getTenant(Long id);

    /**
     * This overload and the next differ only in the static type of the second argument, String
     * versus Long, so a call passing a bare null literal as that argument does not compile because
     * it is ambiguous; cast the null to pick one.
     */
    ObTenantEntity nullSafeGetTenant(Long clusterId, String tenantName);

    ObTenantEntity nullSafeGetTenant(Long clusterId, Long obTenantId);

    /**
     * Same overload pattern as the nullSafeGetTenant pair: a bare null second argument is
     * ambiguous between the String and Long forms and must be cast.
     */
    Optional<ObTenantEntity> getTenant(Long clusterId, String tenantName);

    Optional<ObTenantEntity> getTenant(Long clusterId, Long obTenantId);

    ObTenantEntity nullSafeGetTenantByTenantId(Long clusterId, Long tenantId);

    ObTenantEntity getSysTenant(Long clusterId);

    boolean isTenantExist(Long clusterId, String tenantName);

    boolean isTenantNotExist(Long clusterId, String tenantName);

    ObTenantEntity saveTenant(ObTenantEntity tenant);

    void deleteTenant(ObTenantEntity tenant);

    void deleteTenant(Long tenantId);

    int updateName(Long tenantId, String oldName, String newName);

    int updateLockStatus(Long tenantId, Boolean locked);

    int updateReadonlyStatus(Long tenantId, Boolean readOnly);

    int updatePrimaryZone(Long tenantId, String primaryZone);

    int updateZoneList(Long tenantId, String zoneList);

    int updateLocality(Long tenantId, String locality);

    int updateDescription(Long tenantId, String description);

    int updateStatus(Long tenantId, TenantStatus status);

    int batchUpdateStatus(List<Long> tenantIds, TenantStatus status);

    int updateArbitrationStatus(Long tenantId, TenantArbitrationStatus arbitrationStatus);

    /**
     * List overload of the single-id method above, taking many tenant ids with one arbitration
     * status.
     */
    int updateArbitrationStatus(List<Long> tenantIds, TenantArbitrationStatus arbitrationStatus);

    int updateRole(Long tenantId, TenantRole role);

    int updatePrimaryTenant(Long tenantId, ObTenantEntity tenant);

    /**
     * Overloads the entity form above with a Long id, so a bare null second argument is ambiguous
     * here too and needs a cast.
     */
    int updatePrimaryTenant(Long tenantId, Long primaryTenantId);

    int batchUpdatePrimaryTenant(Long tenantId, Long primaryTenantId);

    int updateLogTransportMode(Long tenantId, LogTransportMode logTransportMode);

    int updateStatusByCluster(Long clusterId, TenantStatus status);

    int batchUpdateTenantStatus(List<Long> tenantIds, TenantStatus status);

    List<ObTenantEntity> listAllTenant();

    List<ObTenantOverview> listAllTenantOverview();

    List<ObTenantOverview> listTenantOverviewByClusterId(Long clusterId);

    List<ObTenantEntity> listTenant(Long clusterId);

    /**
     * Wrapping the list in Optional lets an absent result be told apart from an empty list, which
     * the plain listTenant above cannot express.
     */
    Optional<List<ObTenantEntity>> listTenantOptional(Long clusterId);

    /**
     * The returned Page holds only the slice selected by pageable, plus the total count of matches
     * for building paging controls.
     */
    Page<ObTenantEntity> queryTenant(QueryTenantParam param, Pageable pageable);

    ObTenantParameterChangeEntity saveParameterChange(ObTenantParameterChangeEntity parameterEntity);

    /**
     * Paged like queryTenant: the Page carries one slice of parameter changes and the total match
     * count.
     */
    Page<ObTenantParameterChangeEntity> queryParameterChange(QueryParameterChangeParam param, Pageable pageable);

    List<String> queryParameterChangeName(Long tenantId, TenantParameterType parametertype);

    List<ObTenantEntity> listStandbyTenants(Long linkTenantId);

    int countStandbyTenant(Long primaryTenantId);

    List<ObTenantEntity> listAllTenantsInSameStandbyRelation(Long tenantId);

    Optional<ObTenantEntity> findRootPrimaryTenant(Long tenantId);

    boolean isServiceNameExists(String serviceName);

    List<ObTenantEntity> listByServiceName(String serviceName);

    int updateServiceName(Long tenantId, String serviceName, ServiceNameStatus status);

    int batchUpdateServiceName(List<Long> tenantIds, String serviceName, ServiceNameStatus status);

    /**
     * Returns the same ServiceNameStatus type that updateServiceName and batchUpdateServiceName
     * take, so its result can be passed straight into those updates.
     */
    ServiceNameStatus analyzeTenantServiceNameStatus(ObTenantEntity tenant, String serviceName);

    List<ObTenantEntity> listServiceNameConflictTenants(Long clusterId, String serviceName);

    List<ObTenantOverview> findByIds(List<Long> ids);

    /**
     * Accepts any Collection, such as a Set of ids, whereas findByIds above requires a List and
     * returns overviews rather than entities.
     */
    List<ObTenantEntity> listTenants(Collection<Long> ids);

    ObTenantOverview nullSafeGetTenantOverview(Long id);

    ObTenantConnectionStringEntity nullSafeGetObTenantConnectionString(Long tenantId);

    ObTenantConnectionStringEntity saveObTenantConnectionString(ObTenantConnectionStringEntity entity);

    void deleteObTenantConnectionString(Long tenantId);

    List<ObTenantConnectionStringEntity> listObTenantConnectionStringByTenantId(Long tenantId);

    /**
     * Batch update the tde kms info of the given tenants.
     * This method only updates the tenants in metadb.
     * Please use tenantTdeService.enableTde methods instead.
     */
    @Deprecated
    int batchUpdateTenantTdeCmkId(List<Long> tenantIds, Long cmkId);

    ObTenantOverview nullSafeGetById(Long id);

    int updateTenantZoneDeployMode(Long tenantId, ZoneDeployMode zoneDeployMode);
}
