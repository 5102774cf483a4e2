package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.obops.resource.model.ClusterResourceSettings;

public interface ClusterResourceService {
    ClusterResourceSettings getClusterResourceSettings(Long clusterId);

    ClusterResourceSettings modifyClusterResourceSettings(Long clusterId, ClusterResourceSettings clusterStat);

    Integer getOversellingFactor(Long clusterId);
}
