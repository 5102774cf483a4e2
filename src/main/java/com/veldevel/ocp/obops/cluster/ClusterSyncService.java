/*
 * Declares synchronization of one cluster by ID, with an overload that takes an
 * enableFailurePropagate flag.
 */
package com.veldevel.ocp.obops.cluster;

public interface ClusterSyncService {

    boolean syncCluster(Long clusterId);

    boolean syncCluster(Long clusterId, boolean enableFailurePropagate);

    void syncClusterInfo(Long clusterId);
}
