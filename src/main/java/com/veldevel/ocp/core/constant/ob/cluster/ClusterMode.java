/*
 * Deployment mode of a cluster, stored on ObClusterEntity and its overview.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum ClusterMode {
    DISTRIBUTED_SHARED_NOTHING,
    DISTRIBUTED_SHARED_STORAGE,
    STANDALONE;
}
