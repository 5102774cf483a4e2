/*
 * Declares checks run against an ObClusterEntity: standby tenant cross-version, tablet compaction
 * and tenant compatibility checks, plus a boolean adaptive-compaction query.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;

public interface ClusterUpgradeCheckService {

    void checkStandbyTenantCrossVersion(ObClusterEntity cluster, String rootPassword);

    void checkTabletNotInCompaction(ObClusterEntity cluster);

    void checkTenantCompatibility(ObClusterEntity clusterEntity);

    boolean isAdaptiveCompactionEnabled(ObClusterEntity cluster);
}
