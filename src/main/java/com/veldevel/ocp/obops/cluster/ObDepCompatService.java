/*
 * Declares storage and lookup of ObDepCompat files keyed by OB version. A file can be saved from a
 * local File or from a version and content string, and can be found either as ObjectStorageMeta or
 * as a local File.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.storage.object.model.ObjectStorageMeta;

import java.io.File;
import java.util.Optional;

public interface ObDepCompatService {

    void saveObDepCompatFile(File localFile);

    void saveObDepCompatFile(String obVersion, String content);

    Optional<ObjectStorageMeta> findObDepCompatFileMeta(String obVersion);

    Optional<File> getObDepCompatFile(ObVersion obVersion);

}
