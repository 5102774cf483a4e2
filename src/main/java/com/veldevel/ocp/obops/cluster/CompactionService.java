/*
 * Declares the compaction API for one cluster: details of a given or the latest compaction, a list
 * of recent completed ones, and reading and patching of compaction settings.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.obops.cluster.model.ClusterCompaction;
import com.veldevel.ocp.obops.cluster.model.ClusterCompactionSettings;
import com.veldevel.ocp.obops.cluster.model.ClusterCompactionUpdateSettings;

import java.util.List;

public interface CompactionService {

    ClusterCompaction getCompactionDetailsByVersion(Long clusterId, Long compactionId);

    ClusterCompaction getLatestCompactionDetails(Long clusterId);

    /**
     * The limit is a boxed Integer, so a null limit can be passed, unlike the primitive int limits
     * in CompactionDaoManager.
     */
    List<ClusterCompaction> listLatestCompletedCompactions(Long clusterId, Integer limit);

    ClusterCompactionSettings getCompactionSettings(Long clusterId);

    ClusterCompactionSettings patchCompactionSettings(
            Long clusterId, ClusterCompactionUpdateSettings settings);

}
