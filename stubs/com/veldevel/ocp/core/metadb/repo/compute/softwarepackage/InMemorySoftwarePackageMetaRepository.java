/*
 * Stand-in for the host platform's package meta table: it keeps the entities its caller saves, each
 * under the bucket type of its stored object, and finds them by bucket type and name.
 */
package com.veldevel.ocp.core.metadb.repo.compute.softwarepackage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

public class InMemorySoftwarePackageMetaRepository implements SoftwarePackageMetaRepository {

    private final Map<String, List<SoftwarePackageMetaEntity>> entitiesByBucketType = new ConcurrentHashMap<>();

    public void save(String bucketType, SoftwarePackageMetaEntity entity) {
        entitiesByBucketType.computeIfAbsent(bucketType, t -> new CopyOnWriteArrayList<>()).add(entity);
    }

    @Override
    public List<SoftwarePackageMetaEntity> findByObjectMetaBucketTypeAndName(String bucketType, String name) {
        return entitiesByBucketType.getOrDefault(bucketType, List.of()).stream()
                .filter(e -> e.getName().equals(name))
                .collect(Collectors.toList());
    }
}
