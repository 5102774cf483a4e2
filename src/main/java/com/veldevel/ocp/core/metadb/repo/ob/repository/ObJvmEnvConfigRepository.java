/*
 * Reads a cluster's JVM environment config, giving an empty Optional when absent, and saves an
 * entity, returning the saved one.
 */
package com.veldevel.ocp.core.metadb.repo.ob.repository;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObJvmEnvConfigEntity;

import java.util.Optional;

public interface ObJvmEnvConfigRepository {

    Optional<ObJvmEnvConfigEntity> findByClusterId(Long clusterId);

    ObJvmEnvConfigEntity save(ObJvmEnvConfigEntity entity);

}
