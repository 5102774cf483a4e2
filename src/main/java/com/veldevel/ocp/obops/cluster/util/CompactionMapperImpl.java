/*
 * Implements CompactionMapper with plain setter copies. Every method returns null for a null input
 * and otherwise builds a new target with a no-arg constructor. Time fields from the SDK go through
 * the interface's UTC_CONVERTER, while the methods that turn entities into models copy times
 * unchanged. toObClusterCompaction reuses toZoneCompaction through a list helper, so each zone
 * entity in a list is converted the same way as a single one.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterCompactionEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerCompactionEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneCompactionEntity;
import com.veldevel.ocp.obops.cluster.model.ClusterCompaction;
import com.veldevel.ocp.obops.cluster.model.ZoneCompaction;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObClusterCompaction;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObZone;
import com.veldevel.ocp.obsdk.operator.stats.model.ObServerCompaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through CompactionMapper.INSTANCE, since Mappers.getMapper loads the class named after
 * the interface with an Impl suffix.
 */
public class CompactionMapperImpl implements CompactionMapper {

    @Override
    public ObClusterCompactionEntity toClusterCompactionEntity(ObClusterCompaction clusterCompaction) {
        if (clusterCompaction == null) {
            return null;
        }

        ObClusterCompactionEntity obClusterCompactionEntity = new ObClusterCompactionEntity();

        obClusterCompactionEntity.setFrozenVersion(clusterCompaction.getFrozenVersion());
        obClusterCompactionEntity.setGlobalBroadcastVersion(clusterCompaction.getGlobalBroadcastVersion());
        // Frozen time is read as epoch microseconds in UTC, unlike ClusterModelMapper's server
        // times, which use the system zone.
        obClusterCompactionEntity.setFrozenTime(
            UTC_CONVERTER.fromEpochMicroseconds(clusterCompaction.getFrozenTime()));

        return obClusterCompactionEntity;
    }

    @Override
    public ObZoneCompactionEntity toObZoneCompactionEntity(ObZone zone) {
        if (zone == null) {
            return null;
        }

        return new ObZoneCompactionEntity();
    }

    @Override
    public ZoneCompaction toZoneCompaction(ObZoneCompactionEntity entity) {
        if (entity == null) {
            return null;
        }

        ZoneCompaction zoneCompaction = new ZoneCompaction();

        // Status, version and times are taken from the entity as stored; nothing is recomputed
        // here.
        zoneCompaction.setZoneName(entity.getZoneName());
        zoneCompaction.setVersion(entity.getVersion());
        zoneCompaction.setStatus(entity.getStatus());
        zoneCompaction.setStartTime(entity.getStartTime());
        zoneCompaction.setEndTime(entity.getEndTime());
        zoneCompaction.setCompactionTimeout(entity.isCompactionTimeout());

        return zoneCompaction;
    }

    @Override
    public ObServerCompactionEntity toObServerCompactionEntity(ObServerCompaction obServerCompaction) {
        if (obServerCompaction == null) {
            return null;
        }

        ObServerCompactionEntity obServerCompactionEntity = new ObServerCompactionEntity();

        obServerCompactionEntity.setVersion(obServerCompaction.getVersion());
        obServerCompactionEntity.setStartTime(UTC_CONVERTER.fromTimestamp(obServerCompaction.getStartTime()));
        // The SDK's finish time becomes endTime; both times are timestamps converted in UTC.
        obServerCompactionEntity.setEndTime(UTC_CONVERTER.fromTimestamp(obServerCompaction.getFinishTime()));

        return obServerCompactionEntity;
    }

    @Override
    public ClusterCompaction toObClusterCompaction(ObClusterCompactionEntity entity) {
        if (entity == null) {
            return null;
        }

        ClusterCompaction clusterCompaction = new ClusterCompaction();

        clusterCompaction.setStatus(entity.getStatus());
        clusterCompaction.setFrozenTime(entity.getFrozenTime());
        clusterCompaction.setStartTime(entity.getStartTime());
        clusterCompaction.setEndTime(entity.getEndTime());
        clusterCompaction.setCompactionError(entity.isCompactionError());
        clusterCompaction.setCompactionTimeout(entity.isCompactionTimeout());
        clusterCompaction.setFreezeReason(entity.getFreezeReason());
        clusterCompaction.setStatsCollected(entity.isStatsCollected());
        // Zones go through the list helper, so a null zone list stays null rather than becoming
        // empty.
        clusterCompaction.setZones(obZoneCompactionEntityListToZoneCompactionList(entity.getZones()));

        return clusterCompaction;
    }

    /**
     * Keeps order and size: each element is converted by toZoneCompaction, so a null element gives
     * a null entry, and a null list returns null.
     */
    protected List<ZoneCompaction> obZoneCompactionEntityListToZoneCompactionList(
        List<ObZoneCompactionEntity> list) {
        if (list == null) {
            return null;
        }

        List<ZoneCompaction> result = new ArrayList<>(list.size());
        for (ObZoneCompactionEntity obZoneCompactionEntity : list) {
            result.add(this.toZoneCompaction(obZoneCompactionEntity));
        }

        return result;
    }
}
