/*
 * Declares how to read and replace a cluster's resource settings, and how to read its overselling
 * factor, all keyed by cluster ID.
 */
package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.obops.resource.model.ClusterResourceSettings;

public interface ClusterResourceService {
    ClusterResourceSettings getClusterResourceSettings(Long clusterId);

    ClusterResourceSettings modifyClusterResourceSettings(Long clusterId, ClusterResourceSettings settings);

    Integer getOversellingFactor(Long clusterId);
}
