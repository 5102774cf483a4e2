/*
 * Implements the zone conversions by copying fields from the source into a new target, returning
 * null for a null source. The Zone and entity conversions also carry the zone's servers, sending
 * each list element through the protected server helpers so that list order and size are kept. The
 * overview row becomes a Zone without servers, and server statistics are copied field for field
 * into the zone statistics shape. No state is kept between calls.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneOverview;
import com.veldevel.ocp.obops.common.model.Server;
import com.veldevel.ocp.obops.common.model.Zone;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;
import com.veldevel.ocp.obops.resource.model.ZoneResourceStats;

import java.util.ArrayList;
import java.util.List;

public class ZoneMapperImpl
    implements ZoneMapper {

    public ZoneMapperImpl() {
    }

    /**
     * Copies the overview's identity, location, status and cluster fields; servers, compaction
     * status and timestamps are not carried, so they stay unset on the Zone.
     */
    @Override
    public Zone overviewToZone(ObZoneOverview obZoneOverview) {
        if (obZoneOverview == null) {
            return null;
        }

        Zone zone = new Zone();

        zone.setId(obZoneOverview.getId());
        zone.setName(obZoneOverview.getName());
        zone.setIdcId(obZoneOverview.getIdcId());
        zone.setArchitecture(obZoneOverview.getArchitecture());
        zone.setPackageOperatingSystem(obZoneOverview.getPackageOperatingSystem());
        zone.setStatus(obZoneOverview.getStatus());
        zone.setInnerStatus(obZoneOverview.getInnerStatus());
        zone.setClusterId(obZoneOverview.getClusterId());

        // The server count is narrowed with intValue(), so a count of 3 becomes 3; a null count
        // skips the setter and the Zone keeps its default.
        if (obZoneOverview.getServerCount() != null) {
            zone.setServerCount(
                obZoneOverview.getServerCount().intValue());
        }

        return zone;
    }

    /**
     * Writes the Zone back as an entity together with its servers; the zone's cluster id and
     * server count are not passed to the entity.
     */
    @Override
    public ObZoneEntity zoneToEntity(Zone zone) {
        if (zone == null) {
            return null;
        }
        ObZoneEntity obZoneEntity = new ObZoneEntity();

        obZoneEntity.setId(zone.getId());
        obZoneEntity.setCreateTime(zone.getCreateTime());
        obZoneEntity.setUpdateTime(zone.getUpdateTime());
        obZoneEntity.setName(zone.getName());
        obZoneEntity.setArchitecture(zone.getArchitecture());
        obZoneEntity.setPackageOperatingSystem(zone.getPackageOperatingSystem());
        obZoneEntity.setIdcId(zone.getIdcId());
        obZoneEntity.setStatus(zone.getStatus());
        obZoneEntity.setInnerStatus(zone.getInnerStatus());
        obZoneEntity.setCompactionStatus(zone.getCompactionStatus());
        // The server list is converted element by element, and a null list stays null instead of
        // becoming empty.
        obZoneEntity.setServers(serverListToObServerEntityList(zone.getServers()));

        return obZoneEntity;
    }

    /**
     * Copies one server's resource figures unchanged into a zone-level object; nothing is summed
     * across servers here, so the result describes only the one input.
     */
    @Override
    public ZoneResourceStats serverStatsToZoneStats(ServerResourceStats serverResourceStats) {
        if (serverResourceStats == null) {
            return null;
        }

        ZoneResourceStats zoneResourceStats = new ZoneResourceStats();

        zoneResourceStats.setUnitCount(serverResourceStats.getUnitCount());
        zoneResourceStats.setCpuTotal(serverResourceStats.getCpuTotal());
        zoneResourceStats.setCpuAssigned(serverResourceStats.getCpuAssigned());
        zoneResourceStats.setCpuTotalMin(serverResourceStats.getCpuTotalMin());
        zoneResourceStats.setCpuTotalMax(serverResourceStats.getCpuTotalMax());
        zoneResourceStats.setCpuAssignedMin(serverResourceStats.getCpuAssignedMin());
        zoneResourceStats.setCpuAssignedMax(serverResourceStats.getCpuAssignedMax());
        zoneResourceStats.setMemoryTotalByte(serverResourceStats.getMemoryTotalByte());
        zoneResourceStats.setMemoryAssignedByte(serverResourceStats.getMemoryAssignedByte());
        zoneResourceStats.setLogDiskTotalByte(serverResourceStats.getLogDiskTotalByte());
        zoneResourceStats.setLogDiskAssignedByte(serverResourceStats.getLogDiskAssignedByte());
        zoneResourceStats.setLogDiskUsedByte(serverResourceStats.getLogDiskUsedByte());
        zoneResourceStats.setDataDiskTotalByte(serverResourceStats.getDataDiskTotalByte());
        zoneResourceStats.setDataDiskUsedByte(serverResourceStats.getDataDiskUsedByte());
        zoneResourceStats.setSystemMemoryByte(serverResourceStats.getSystemMemoryByte());
        zoneResourceStats.setDataDiskAllocatedByte(serverResourceStats.getDataDiskAllocatedByte());

        return zoneResourceStats;
    }

    /**
     * Reverse of zoneToEntity; the cluster id and server count are not filled in here, so they
     * stay unset on the Zone.
     */
    @Override
    public Zone zoneEntityToZone(ObZoneEntity obZoneEntity) {
        if (obZoneEntity == null) {
            return null;
        }

        Zone zone = new Zone();

        zone.setId(obZoneEntity.getId());
        zone.setName(obZoneEntity.getName());
        zone.setIdcId(obZoneEntity.getIdcId());
        zone.setArchitecture(obZoneEntity.getArchitecture());
        zone.setPackageOperatingSystem(obZoneEntity.getPackageOperatingSystem());
        zone.setServers(obServerEntityListToServerList(obZoneEntity.getServers()));
        zone.setStatus(obZoneEntity.getStatus());
        zone.setInnerStatus(obZoneEntity.getInnerStatus());
        zone.setCompactionStatus(obZoneEntity.getCompactionStatus());
        zone.setCreateTime(obZoneEntity.getCreateTime());
        zone.setUpdateTime(obZoneEntity.getUpdateTime());

        return zone;
    }

    /**
     * Builds the server entity through its builder, so each field is set on the builder before
     * build() creates the object; a null server gives a null entity.
     */
    protected ObServerEntity serverToObServerEntity(Server server) {
        if (server == null) {
            return null;
        }


        ObServerEntity.ObServerEntityBuilder obServerEntity = ObServerEntity.builder();

        obServerEntity.id(server.getId());
        obServerEntity.updateTime(server.getUpdateTime());
        obServerEntity.ip(server.getIp());
        obServerEntity.port(server.getPort());
        obServerEntity.sqlPort(server.getSqlPort());
        obServerEntity.installPath(server.getInstallPath());
        obServerEntity.runPath(server.getRunPath());
        obServerEntity.runUser(server.getRunUser());
        obServerEntity.version(server.getVersion());
        obServerEntity.hostId(server.getHostId());
        obServerEntity.withRootserver(server.getWithRootserver());
        obServerEntity.status(server.getStatus());
        obServerEntity.innerStatus(server.getInnerStatus());
        obServerEntity.startTime(server.getStartTime());
        obServerEntity.stopTime(server.getStopTime());

        return obServerEntity.build();
    }

    /**
     * A null element maps to a null entry, so for example [s1, null] becomes [e1, null]; the new
     * list is sized to the input from the start, and a null input list returns null.
     */
    protected List<ObServerEntity> serverListToObServerEntityList(List<Server> serverList) {
        if (serverList == null) {
            return null;
        }

        List<ObServerEntity> list = new ArrayList<ObServerEntity>(serverList.size());
        for (Server server : serverList) {
            list.add(serverToObServerEntity(server));
        }

        return list;
    }

    /**
     * Mirrors serverToObServerEntity with setters in place of a builder, copying the same fifteen
     * fields in the other direction.
     */
    protected Server obServerEntityToServer(ObServerEntity obServerEntity) {
        if (obServerEntity == null) {
            return null;
        }

        Server server = new Server();

        server.setId(obServerEntity.getId());
        server.setIp(obServerEntity.getIp());
        server.setPort(obServerEntity.getPort());
        server.setSqlPort(obServerEntity.getSqlPort());
        server.setRunUser(obServerEntity.getRunUser());
        server.setRunPath(obServerEntity.getRunPath());
        server.setInstallPath(obServerEntity.getInstallPath());
        server.setVersion(obServerEntity.getVersion());
        server.setWithRootserver(obServerEntity.getWithRootserver());
        server.setStatus(obServerEntity.getStatus());
        server.setInnerStatus(obServerEntity.getInnerStatus());
        server.setUpdateTime(obServerEntity.getUpdateTime());
        server.setHostId(obServerEntity.getHostId());
        server.setStartTime(obServerEntity.getStartTime());
        server.setStopTime(obServerEntity.getStopTime());

        return server;
    }

    /**
     * Applies the same element rule in the other direction: order and size are kept, null elements
     * stay null and a null list returns null.
     */
    protected List<Server> obServerEntityListToServerList(List<ObServerEntity> obServerEntityList) {
        if (obServerEntityList == null) {
            return null;
        }

        List<Server> list = new ArrayList<Server>(obServerEntityList.size());
        for (ObServerEntity obServerEntity : obServerEntityList) {
            list.add(obServerEntityToServer(obServerEntity));
        }

        return list;
    }
}
