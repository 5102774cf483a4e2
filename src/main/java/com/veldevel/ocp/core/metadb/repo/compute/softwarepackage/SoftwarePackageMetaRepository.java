/*
 * Finds package metadata by the bucket type of its stored object and by package name.
 */
package com.veldevel.ocp.core.metadb.repo.compute.softwarepackage;

import java.util.List;

public interface SoftwarePackageMetaRepository {

    List<SoftwarePackageMetaEntity> findByObjectMetaBucketTypeAndName(String bucketType, String name);

}
