/*
 * Declares unit handling for a cluster: listing and single-unit lookup, migration destinations,
 * starting and cancelling a migration, per-unit stats and unit event history.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.obops.cluster.model.ClusterSystemEvent;
import com.veldevel.ocp.obops.cluster.model.UnitMigrateDestination;
import com.veldevel.ocp.obops.cluster.param.ListUnitParam;
import com.veldevel.ocp.obops.cluster.param.MigrateUnitParam;
import com.veldevel.ocp.obops.resource.model.ClusterUnitViewOfUnit;
import com.veldevel.ocp.obops.resource.model.UnitInfo;

import java.util.List;

public interface ClusterUnitService {

    List<UnitInfo> listUnitInfo(Long clusterId, ListUnitParam listUnitParam);

    UnitInfo getUnitInfo(Long clusterId, Long unitId);

    /**
     * Here the unit ID comes before the cluster ID, the reverse of getUnitInfo and
     * getMigrateDestAddresses. Both are Long, so a swapped pair compiles without warning, and
     * cancelMigrateUnit uses this same unit-first order.
     */
    UnitMigrateDestination getMigrateDestinations(Long unitId, Long clusterId);

    void migrateUnit(Long unitId, MigrateUnitParam migrateUnitParam);

    void cancelMigrateUnit(Long unitId, Long clusterId);

    /**
     * Takes primitive long IDs, unlike its Long-keyed neighbours, plus migrateSvrIp as a String.
     */
    ClusterUnitViewOfUnit getUnitStats(long clusterId, long unitId, String migrateSvrIp);

    List<String> getMigrateDestAddresses(Long clusterId, Long unitId);

    List<ClusterSystemEvent> listUnitEventDesc(Long clusterId, List<Long> unitIds);
}
