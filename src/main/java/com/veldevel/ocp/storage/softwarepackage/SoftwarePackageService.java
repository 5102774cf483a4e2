package com.veldevel.ocp.storage.softwarepackage;

import com.veldevel.ocp.core.constant.file.FileType;
import com.veldevel.ocp.core.metadb.repo.compute.softwarepackage.SoftwarePackageMetaEntity;
import com.veldevel.ocp.core.util.rpm.RpmPackageInfo;
import com.veldevel.ocp.storage.softwarepackage.model.SoftwarePackageMeta;

import java.util.List;
import java.util.Optional;

public interface SoftwarePackageService {

    /**
     * The stored package matching the descriptor's name, version, build number, OS and
     * architecture, if any.
     */
    Optional<SoftwarePackageMeta> findPackageForStandaloneToDistributedTransition(RpmPackageInfo rpmPackageInfo);

    List<SoftwarePackageMeta> listPackage(FileType type, String name, String version, String buildNumber);

    List<SoftwarePackageMeta> listPackageMetas(FileType type);

    /**
     * Throws when no package has this file name.
     */
    SoftwarePackageMeta nullSafeGetPackageByName(String fileName);

    /**
     * The latest stored package with this name; throws when there is none.
     */
    SoftwarePackageMeta validateAndGetLatestPackage(String name);

    /**
     * The package with the highest build number among packages of one version.
     */
    Optional<SoftwarePackageMeta> selectLatestFromSameVersionPackages(List<SoftwarePackageMetaEntity> packages);
}
