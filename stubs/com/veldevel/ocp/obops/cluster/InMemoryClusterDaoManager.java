/*
 * Stand-in for the host platform's metadata store behind ClusterDaoManager: it keeps the clusters
 * its caller saves in memory and answers nullSafeGetCluster from them. Every other method of the
 * interface is not used by this library and throws UnsupportedOperationException.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

public class InMemoryClusterDaoManager {

    private final Map<Long, ObClusterEntity> clusters = new ConcurrentHashMap<>();

    public void save(ObClusterEntity cluster) {
        clusters.put(cluster.getId(), cluster);
    }

    public ObClusterEntity nullSafeGetCluster(Long id) {
        ObClusterEntity cluster = clusters.get(id);
        if (cluster == null) {
            throw new NoSuchElementException("cluster not found, id=" + id);
        }
        return cluster;
    }

    /**
     * The ClusterDaoManager view of this store.
     */
    public ClusterDaoManager asClusterDaoManager() {
        return (ClusterDaoManager) Proxy.newProxyInstance(ClusterDaoManager.class.getClassLoader(),
                new Class<?>[] {ClusterDaoManager.class}, (proxy, method, args) -> {
                    if ("nullSafeGetCluster".equals(method.getName())) {
                        return nullSafeGetCluster((Long) args[0]);
                    }
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    throw new UnsupportedOperationException(method.getName());
                });
    }
}
