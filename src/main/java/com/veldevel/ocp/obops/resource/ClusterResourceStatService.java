/*
 * Declares queries that return resource statistics at several levels. These cover all clusters,
 * one cluster's tenants, servers, zones and totals, and an estate-wide overview. Most methods take
 * only a cluster ID. One returns a Spring Data page, and one works from cluster entities the
 * caller has already loaded. No method accepts settings to change, and each returns a computed
 * statistics object or a list of them.
 */
package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverviewEntity;
import com.veldevel.ocp.obops.resource.model.CapacityUsageStats;
import com.veldevel.ocp.obops.resource.model.ClusterResourceStats;
import com.veldevel.ocp.obops.resource.model.ClusterServerResourceStats;
import com.veldevel.ocp.obops.resource.model.OverviewClusterStatistic;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;
import com.veldevel.ocp.obops.resource.model.TenantResourceStats;
import com.veldevel.ocp.obops.resource.model.ZoneResourceStats;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ClusterResourceStatService {
    List<ClusterResourceStats> allClustersResourceStats();

    /**
     * This is the paged form of the list method above. The Pageable selects page number, size and
     * sort the way Spring Data defines them.
     */
    Page<ClusterResourceStats> allClustersResourceStats(Pageable pageable);

    CapacityUsageStats capacityUsageStatsByTenants(Long clusterId);

    List<TenantResourceStats> resourceByTenants(Long clusterId);

    ClusterServerResourceStats clusterServerStats(Long clusterId);

    ClusterResourceStats clusterStats(Long clusterId);

    List<ZoneResourceStats> zoneStatsByCluster(Long clusterId);

    List<ServerResourceStats> serverStatsByCluster(Long clusterId);

    /**
     * Unlike the ID-based methods, this takes overview entities the caller has already loaded and
     * returns per-server statistics for those clusters.
     */
    List<ServerResourceStats> resourceStatsByCluster(List<ObClusterOverviewEntity> clusters);

    OverviewClusterStatistic getOverviewClusterStatistic();
}
