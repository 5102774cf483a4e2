/*
 * Stand-in for the host platform's JVM-environment config table: saved entities are kept in memory
 * by cluster id, and a new one gets the next id.
 */
package com.veldevel.ocp.core.metadb.repo.ob.repository;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObJvmEnvConfigEntity;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class InMemoryObJvmEnvConfigRepository implements ObJvmEnvConfigRepository {

    private final Map<Long, ObJvmEnvConfigEntity> entitiesByClusterId = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    @Override
    public Optional<ObJvmEnvConfigEntity> findByClusterId(Long clusterId) {
        return Optional.ofNullable(entitiesByClusterId.get(clusterId));
    }

    @Override
    public ObJvmEnvConfigEntity save(ObJvmEnvConfigEntity entity) {
        if (entity.getId() == null) {
            entity.setId(nextId.getAndIncrement());
        }
        entitiesByClusterId.put(entity.getClusterId(), entity);
        return entity;
    }
}
