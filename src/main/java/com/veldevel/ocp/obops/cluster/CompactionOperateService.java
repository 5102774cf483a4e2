/*
 * Declares actions and lookups on a cluster's ongoing compaction. These cover clearing its error
 * flag and triggering it, reading its current state and partition version stats, and resolving
 * server compactions and frozen-event tenants by time. Every method takes the cluster ID first.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterCompactionEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerCompactionEntity;
import com.veldevel.ocp.obsdk.operator.stats.model.PartitionVersionStats;
import com.veldevel.ocp.obsdk.util.model.ObConfigMoment;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;

public interface CompactionOperateService {

    void clearCompactionErrorFlagForObCluster(Long clusterId);

    void triggerCompactionForObCluster(Long clusterId);

    ObClusterCompactionEntity currentCompactionWithZones(Long clusterId);

    List<PartitionVersionStats> partitionVersionStats(Long clusterId);

    List<ObServerCompactionEntity> serverCompactionsByVersion(Long clusterId, Long compactionId, OffsetDateTime version);

    /**
     * Returns an Optional, so a tenant ID with no name comes back as an empty Optional.
     * obTenantIdOfFrozenEvent below returns a bare Long with no such wrapper.
     */
    Optional<String> tenantNameByObTenantId(final Long clusterId, final Long obTenantId);

    Long obTenantIdOfFrozenEvent(final Long clusterId, final Long compactionId, final OffsetDateTime finishTime);

    ObConfigMoment majorFreezeDutyTime(final Long clusterId);

}
