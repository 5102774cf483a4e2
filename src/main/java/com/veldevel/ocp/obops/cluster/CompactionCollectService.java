/*
 * Declares one step that collects and returns a ClusterCompaction for a single cluster ID.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.obops.cluster.model.ClusterCompaction;

public interface CompactionCollectService {

    ClusterCompaction collectForObCluster(Long clusterId);
}
