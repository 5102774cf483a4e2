/*
 * Reports that a resource, identified by id, changed within a cluster.
 */
package com.veldevel.ocp.obops.helper;

public interface OcpCacheHelper {

    void clusterResourceChanged(Long clusterId, Long resourceId);
}
