/*
 * MapStruct contract that converts tenants between the API Tenant and TenantInfo models and the
 * ObTenantEntity row, and maps tenant parameter-change rows. Builders are disabled, so targets are
 * filled through setters.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantParameterChangeEntity;
import com.veldevel.ocp.obops.parameter.model.tenant.TenantParameterChange;
import com.veldevel.ocp.obops.tenant.model.Tenant;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;

import org.mapstruct.Builder;
import org.mapstruct.Mapper;
import org.mapstruct.Mapping;
import org.mapstruct.Mappings;
import org.mapstruct.factory.Mappers;

@Mapper(builder = @Builder(disableBuilder = true))
public interface TenantMapper {

    TenantMapper INSTANCE = Mappers.getMapper(TenantMapper.class);

    TenantParameterChange toTenantParameterChange(ObTenantParameterChangeEntity entity);


    TenantInfo tenantToTenantInfo(Tenant tenant);

    @Mappings({
        // The entity keeps the zone list as a string taken straight from TenantInfo.getZoneList(),
        // while its own zoneList is not mapped. obCluster gets only its id, taken from clusterId.
        @Mapping(target = "zoneListStr", expression = "java(tenantInfo.getZoneList())"),
        @Mapping(target = "zoneList", ignore = true),
        @Mapping(target = "obCluster.id", source = "clusterId")
    })
    ObTenantEntity tenantInfoToEntity(TenantInfo tenantInfo);

    /**
     * The reverse turns the entity's zone list into text with toString(), so getZoneList() must
     * not return null.
     */
    @Mapping(target = "zoneList", expression = "java(entity.getZoneList().toString())")
    TenantInfo tenantEntityToTenantInfo(ObTenantEntity entity);
}
