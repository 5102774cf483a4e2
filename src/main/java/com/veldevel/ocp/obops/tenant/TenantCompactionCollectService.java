/*
 * Declares two collection steps: major compaction for one tenant entity, and mini compaction for a
 * cluster overview from a startTrace value.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverviewEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

public interface TenantCompactionCollectService {
    void collectMajorCompaction(ObTenantEntity obTenant);

    void collectMiniCompaction(ObClusterOverviewEntity obClusterOverview, Long startTrace);
}
