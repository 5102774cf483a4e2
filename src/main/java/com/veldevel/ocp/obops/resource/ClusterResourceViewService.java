/*
 * Declares two views of how a cluster's resources are laid out, a unit view and a replica view.
 * Each view is narrowed by lists of zone, region and tenant names and server IPs.
 */
package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.obops.resource.model.ClusterReplicaView;
import com.veldevel.ocp.obops.resource.model.ClusterUnitView;

import java.util.List;

public interface ClusterResourceViewService {
    /**
     * The cluster ID here is a primitive long, so null cannot be passed, unlike the boxed Long in
     * the replica view.
     */
    ClusterUnitView getClusterUnitView(long clusterId,
                                       List<String> zoneNames,
                                       List<String> regionNames,
                                       List<String> tenantNames,
                                       List<String> serverIps);

    ClusterReplicaView getClusterReplicaView(Long clusterId,
                                             List<String> zoneNames,
                                             List<String> regionNames,
                                             List<String> tenantNames,
                                             List<String> serverIps);
}
