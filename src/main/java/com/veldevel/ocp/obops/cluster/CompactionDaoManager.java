/*
 * Declares persistence for compaction records at cluster, zone, server and tenant-stats level.
 * Each level has a method that lists the latest completed entries up to a primitive int limit, and
 * each has a save method. The interface also covers marking a compaction's stats as collected,
 * fetching one compaction with its zones or the latest one, and deleting all of a cluster's
 * compaction data.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterCompactionEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerCompactionEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantCompactionStatsEntity;
import com.veldevel.ocp.obops.cluster.model.ZoneCompaction;

import java.util.List;

public interface CompactionDaoManager {

    List<ObServerCompactionEntity> listLatestCompletedServerCompactions(final Long clusterId, final int limit);

    List<ObTenantCompactionStatsEntity> listLatestCompletedTenantCompactionsStats(final Long clusterId, final int limit);

    void saveTenantCompactionStatsList(List<ObTenantCompactionStatsEntity> tenantCompactionStats);

    void savePerformanceTopForZones(Long clusterId, List<ZoneCompaction> zoneCompactions);

    void saveServerCompactions(final List<ObServerCompactionEntity> serverCompactions);

    /**
     * This is the only save method that returns an entity. saveZoneCompactions takes an
     * ObClusterCompactionEntity, so zone rows are saved starting from a cluster-level entity.
     */
    ObClusterCompactionEntity saveClusterCompaction(ObClusterCompactionEntity clusterCompaction);

    void saveZoneCompactions(final ObClusterCompactionEntity clusterCompaction);

    List<ObClusterCompactionEntity> listLatestCompletedCompactionsWithZones(final Long clusterId, final int limit);

    /**
     * Identifies the compaction by cluster ID plus compaction ID, the same key pair that
     * nullSafeGetCompactionWithZones uses.
     */
    void setClusterStatsCollected(final Long clusterId, final Long compactionId);

    List<ObClusterCompactionEntity> listLatestCompletedCompactions(final Long clusterId, final int limit);

    ObClusterCompactionEntity nullSafeGetCompactionWithZones(Long clusterId, Long compactionId);

    void deleteCompactionInfo(Long clusterId);

    ObClusterCompactionEntity getLatestClusterCompaction(Long clusterId);
}
