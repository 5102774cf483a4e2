/*
 * Stand-in for the host platform's software package store: it keeps the package metas its caller
 * adds in memory and answers the look-ups by filtering them.
 */
package com.veldevel.ocp.storage.softwarepackage;

import com.veldevel.ocp.core.constant.file.FileType;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.metadb.repo.compute.softwarepackage.SoftwarePackageMetaEntity;
import com.veldevel.ocp.core.util.ExceptionUtils;
import com.veldevel.ocp.core.util.rpm.RpmPackageInfo;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.storage.softwarepackage.model.SoftwarePackageMeta;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class InMemorySoftwarePackageService implements SoftwarePackageService {

    private final List<SoftwarePackageMeta> metas = new CopyOnWriteArrayList<>();

    public void add(SoftwarePackageMeta meta) {
        metas.add(meta);
    }

    @Override
    public Optional<SoftwarePackageMeta> findPackageForStandaloneToDistributedTransition(RpmPackageInfo info) {
        return metas.stream()
                .filter(m -> Objects.equals(m.getName(), info.getName())
                        && Objects.equals(m.getVersion(), info.getVersion())
                        && Objects.equals(m.getBuildNumber(), info.getBuildNumber())
                        && Objects.equals(m.getOperatingSystem(), info.getOperatingSystem())
                        && Objects.equals(m.getArchitecture(), info.getArchitecture()))
                .findFirst();
    }

    @Override
    public List<SoftwarePackageMeta> listPackage(FileType type, String name, String version, String buildNumber) {
        return filter(m -> m.getType() == type && Objects.equals(m.getName(), name)
                && Objects.equals(m.getVersion(), version) && Objects.equals(m.getBuildNumber(), buildNumber));
    }

    @Override
    public List<SoftwarePackageMeta> listPackageMetas(FileType type) {
        return filter(m -> m.getType() == type);
    }

    @Override
    public SoftwarePackageMeta nullSafeGetPackageByName(String fileName) {
        Optional<SoftwarePackageMeta> meta = metas.stream().filter(m -> m.getFileName().equals(fileName)).findFirst();
        ExceptionUtils.notFound(meta.isPresent(), ErrorCodes.FILE_PACKAGE_NOT_EXIST, fileName);
        return meta.get();
    }

    @Override
    public SoftwarePackageMeta validateAndGetLatestPackage(String name) {
        Optional<SoftwarePackageMeta> latest = metas.stream()
                .filter(m -> m.getName().equals(name))
                .max(Comparator.comparing(m -> new ObVersion(m.getVersion() + "-" + m.getBuildNumber())));
        ExceptionUtils.notFound(latest.isPresent(), ErrorCodes.FILE_PACKAGE_NOT_EXIST, name);
        return latest.get();
    }

    @Override
    public Optional<SoftwarePackageMeta> selectLatestFromSameVersionPackages(List<SoftwarePackageMetaEntity> packages) {
        return packages.stream()
                .max(Comparator.comparing(p -> Long.valueOf(p.getBuildNumber())))
                .map(p -> {
                    SoftwarePackageMeta meta = new SoftwarePackageMeta();
                    meta.setName(p.getName());
                    meta.setVersion(p.getVersion());
                    meta.setBuildNumber(p.getBuildNumber());
                    meta.setFileName(p.getFileName());
                    return meta;
                });
    }

    private List<SoftwarePackageMeta> filter(Predicate<SoftwarePackageMeta> predicate) {
        return metas.stream().filter(predicate).collect(Collectors.toCollection(ArrayList::new));
    }
}
