/*
 * Converts tenant data between the stored tenant and parameter-change entities, the full Tenant
 * model and the flatter TenantInfo. Each method builds a new target and copies matching fields one
 * by one, and a null source always yields null. Tenant flows into TenantInfo, and TenantInfo flows
 * to and from ObTenantEntity, so a Tenant reaches the entity shape only by passing through
 * TenantInfo first. No state is kept, so the methods can be called in any order.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.constant.ob.cluster.ObLicenseOption;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantParameterChangeEntity;
import com.veldevel.ocp.core.tag.model.Tag;
import com.veldevel.ocp.obops.parameter.model.tenant.TenantParameterChange;
import com.veldevel.ocp.obops.tenant.model.BasicTenant;
import com.veldevel.ocp.obops.tenant.model.Tenant;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so one instance can be shared by any number of callers.
 */
public class TenantMapperImpl
    implements TenantMapper {

    public TenantMapperImpl() {
    }

    /**
     * Copies the six fields of a parameter change record as they are; nothing is derived or
     * checked, so a null field stays null on the result.
     */
    @Override
    public TenantParameterChange toTenantParameterChange(ObTenantParameterChangeEntity obTenantParameterChangeEntity) {
        if (obTenantParameterChangeEntity == null) {
            return null;
        }

        TenantParameterChange tenantParameterChange = new TenantParameterChange();
        tenantParameterChange.setName(obTenantParameterChangeEntity.getName());
        tenantParameterChange.setParameterType(obTenantParameterChangeEntity.getParameterType());
        tenantParameterChange.setPreviousValue(obTenantParameterChangeEntity.getPreviousValue());
        tenantParameterChange.setNewValue(obTenantParameterChangeEntity.getNewValue());
        tenantParameterChange.setUpdateTime(obTenantParameterChangeEntity.getUpdateTime());
        tenantParameterChange.setOperator(obTenantParameterChangeEntity.getOperator());

        return tenantParameterChange;
    }

    /**
     * Carries each Tenant field shown here into TenantInfo with no conversion; single values and
     * objects are shared with the source, and only the three lists get new list objects.
     */
    @Override
    public TenantInfo tenantToTenantInfo(Tenant tenant) {
        if (tenant == null) {
            return null;
        }

        TenantInfo tenantInfo = new TenantInfo();

        tenantInfo.setId(tenant.getId());
        tenantInfo.setName(tenant.getName());
        tenantInfo.setClusterName(tenant.getClusterName());
        tenantInfo.setObClusterId(tenant.getObClusterId());
        tenantInfo.setClusterId(tenant.getClusterId());
        tenantInfo.setArbitrationServiceId(tenant.getArbitrationServiceId());
        tenantInfo.setClusterType(tenant.getClusterType());
        tenantInfo.setClusterStatus(tenant.getClusterStatus());
        tenantInfo.setSyncStatus(tenant.getSyncStatus());
        tenantInfo.setMode(tenant.getMode());
        tenantInfo.setProtectionMode(tenant.getProtectionMode());
        tenantInfo.setProtectionLevel(tenant.getProtectionLevel());
        tenantInfo.setCreateTime(tenant.getCreateTime());
        tenantInfo.setPrimaryZone(tenant.getPrimaryZone());
        tenantInfo.setZoneList(tenant.getZoneList());
        tenantInfo.setLocality(tenant.getLocality());
        tenantInfo.setStatus(tenant.getStatus());
        tenantInfo.setOperatingTaskInstanceId(tenant.getOperatingTaskInstanceId());
        tenantInfo.setStatusAnalysis(tenant.getStatusAnalysis());
        tenantInfo.setLocked(tenant.getLocked());
        tenantInfo.setReadonly(tenant.getReadonly());
        tenantInfo.setObVersion(tenant.getObVersion());
        tenantInfo.setDescription(tenant.getDescription());
        tenantInfo.setObTenantId(tenant.getObTenantId());
        tenantInfo.setSqlAuditEnabled(tenant.getSqlAuditEnabled());
        tenantInfo.setArbitrationStatus(tenant.getArbitrationStatus());
        tenantInfo.setRole(tenant.getRole());
        tenantInfo.setServiceNameInfo(tenant.getServiceNameInfo());
        tenantInfo.setLogTransportMode(tenant.getLogTransportMode());
        tenantInfo.setOcpClusterView(tenant.getOcpClusterView());
        tenantInfo.setZoneDeployMode(tenant.getZoneDeployMode());
        // The primary tenant object is shared by reference, unlike the standby list below, which
        // is copied.
        tenantInfo.setBasicPrimaryTenant(tenant.getBasicPrimaryTenant());

        // The list is copied into a new ArrayList, so later adding to or removing from the
        // Tenant's list does not change the TenantInfo's list, though both hold the same element
        // objects. A null list skips the setter, leaving the TenantInfo field as its constructor
        // set it.
        List<BasicTenant> basicStandbyTenantList = tenant.getBasicStandbyTenantList();
        if (basicStandbyTenantList != null) {
            tenantInfo.setBasicStandbyTenantList(new ArrayList<>(basicStandbyTenantList));
        }

        List<Tag> tags = tenant.getTags();
        if (tags != null) {
            tenantInfo.setTags(new ArrayList<>(tags));
        }

        tenantInfo.setLoadType(tenant.getLoadType());

        // The license options follow the same copy-or-skip rule as the standby list and tags.
        List<ObLicenseOption> options = tenant.getOptions();
        if (options != null) {
            tenantInfo.setOptions(new ArrayList<>(options));
        }

        tenantInfo.setRestoreDataMode(tenant.getRestoreDataMode());

        return tenantInfo;
    }

    /**
     * Keeps only the fields the entity stores; cluster name, sync status, tags, options and the
     * other view fields of TenantInfo are dropped, so mapping the entity back cannot restore them.
     */
    @Override
    public ObTenantEntity tenantInfoToEntity(TenantInfo info) {
        if (info == null) {
            return null;
        }

        ObTenantEntity obTenantEntity = new ObTenantEntity();

        obTenantEntity.setId(info.getId());
        obTenantEntity.setCreateTime(info.getCreateTime());
        obTenantEntity.setName(info.getName());
        obTenantEntity.setRole(info.getRole());
        obTenantEntity.setLogTransportMode(info.getLogTransportMode());

        obTenantEntity.setObTenantId(info.getObTenantId());
        obTenantEntity.setMode(info.getMode());
        obTenantEntity.setStatus(info.getStatus());
        obTenantEntity.setLocked(info.getLocked());
        obTenantEntity.setReadonly(info.getReadonly());
        obTenantEntity.setArbitrationStatus(info.getArbitrationStatus());
        obTenantEntity.setPrimaryZone(info.getPrimaryZone());
        obTenantEntity.setLocality(info.getLocality());
        obTenantEntity.setDescription(info.getDescription());
        obTenantEntity.setLoadType(info.getLoadType());
        obTenantEntity.setZoneDeployMode(info.getZoneDeployMode());
        // The TenantInfo zone list goes in through the entity's setZoneListStr setter with no
        // conversion here.
        obTenantEntity.setZoneListStr(info.getZoneList());
        // The cluster is linked by id alone: a bare ObClusterEntity with only its id set stands
        // for the owning cluster. With no cluster id, the entity's cluster stays unset rather than
        // pointing at an empty cluster object.
        if (info.getClusterId() != null) {
            ObClusterEntity obCluster = new ObClusterEntity();
            obCluster.setId(info.getClusterId());
            obTenantEntity.setObCluster(obCluster);
        }

        return obTenantEntity;
    }

    /**
     * Reverse of tenantInfoToEntity for the shared fields; cluster name, cluster status, tags,
     * options and the other fields read here from no source stay unset on the result.
     */
    @Override
    public TenantInfo tenantEntityToTenantInfo(ObTenantEntity obTenantEntity) {
        if (obTenantEntity == null) {
            return null;
        }

        TenantInfo tenantInfo = new TenantInfo();

        tenantInfo.setId(obTenantEntity.getId());
        tenantInfo.setName(obTenantEntity.getName());
        tenantInfo.setClusterId(obTenantEntity.getClusterId());
        tenantInfo.setMode(obTenantEntity.getMode());
        tenantInfo.setCreateTime(obTenantEntity.getCreateTime());
        tenantInfo.setPrimaryZone(obTenantEntity.getPrimaryZone());
        tenantInfo.setLocality(obTenantEntity.getLocality());
        tenantInfo.setStatus(obTenantEntity.getStatus());
        tenantInfo.setLocked(obTenantEntity.getLocked());
        tenantInfo.setReadonly(obTenantEntity.getReadonly());
        tenantInfo.setDescription(obTenantEntity.getDescription());
        tenantInfo.setObTenantId(obTenantEntity.getObTenantId());
        tenantInfo.setArbitrationStatus(obTenantEntity.getArbitrationStatus());
        tenantInfo.setRole(obTenantEntity.getRole());
        tenantInfo.setLogTransportMode(obTenantEntity.getLogTransportMode());
        tenantInfo.setZoneDeployMode(obTenantEntity.getZoneDeployMode());
        tenantInfo.setLoadType(obTenantEntity.getLoadType());
        // The entity's zone list is turned into text with toString, so the string's format is
        // whatever that type's toString gives; the call has no null check, so the entity must hold
        // a zone list here.
        tenantInfo.setZoneList(obTenantEntity.getZoneList().toString());

        return tenantInfo;
    }
}
