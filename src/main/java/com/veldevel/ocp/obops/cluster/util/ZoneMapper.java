/*
 * Declares four conversions among zone overview rows, zone entities, the Zone model and server or
 * zone resource statistics, with one shared instance reached through MapStruct's Mappers lookup.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneOverview;
import com.veldevel.ocp.obops.common.model.Zone;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;
import com.veldevel.ocp.obops.resource.model.ZoneResourceStats;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public interface ZoneMapper {
    /**
     * Mappers.getMapper finds the implementation class by the interface name plus Impl, here
     * ZoneMapperImpl.
     */
    ZoneMapper INSTANCE = Mappers.getMapper(ZoneMapper.class);

    Zone overviewToZone(ObZoneOverview obZoneOverview);

    ObZoneEntity zoneToEntity(Zone zone);

    ZoneResourceStats serverStatsToZoneStats(ServerResourceStats serverResourceStats);

    Zone zoneEntityToZone(ObZoneEntity obZoneEntity);
}
