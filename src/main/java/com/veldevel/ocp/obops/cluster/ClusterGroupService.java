/*
 * Looks up, checks, creates and deletes cluster groups by name; create returns a long and delete
 * an int.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterGroupEntity;

public interface ClusterGroupService {

    ObClusterGroupEntity getByName(String name);

    boolean exists(String name);

    long create(String name, String description);

    int deleteByName(String name);
}
