/*
 * Checks that a cluster's requested JVM environment services fit its OceanBase version and that
 * the needed dependency packages exist in local storage. It also works out which packages an
 * install task must add or remove, and it saves the JVM settings for each cluster.
 * validateJvmEnvDependencies runs the version check before the package check. The package check
 * reads the required devdeps-java-extensions jar version from the version's
 * dependency-compatibility YAML, then looks that version up exactly. Every method is static and
 * fetches its collaborators through BeanUtils at call time, so the Spring context must be running;
 * the stored ObJvmEnvConfigEntity per cluster is the shared state that decides install flags,
 * upgrade checks and insert versus update.
 */
package com.veldevel.ocp.obops.cluster.helper;

import com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.metadb.repo.compute.softwarepackage.SoftwarePackageMetaEntity;
import com.veldevel.ocp.core.metadb.repo.compute.softwarepackage.SoftwarePackageMetaRepository;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObJvmEnvConfigEntity;
import com.veldevel.ocp.core.metadb.repo.ob.repository.ObJvmEnvConfigRepository;
import com.veldevel.ocp.core.metadb.repo.storage.BucketType;
import com.veldevel.ocp.core.model.ob.ObDepCompatConfigFile;
import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.core.task.common.ContextKey;
import com.veldevel.ocp.core.util.BeanUtils;
import com.veldevel.ocp.core.util.ExceptionUtils;
import com.veldevel.ocp.core.util.ObDepCompatYamlParser;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.obops.cluster.ObDepCompatService;
import com.veldevel.ocp.obops.cluster.param.JvmEnvConfigParam;
import com.veldevel.ocp.obsdk.operator.ClusterOperator;
import com.veldevel.ocp.obsdk.operator.ObOperator;
import com.veldevel.ocp.obsdk.util.ObSdkUtils;
import com.veldevel.ocp.storage.softwarepackage.SoftwarePackageService;
import com.veldevel.ocp.storage.softwarepackage.model.SoftwarePackageMeta;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Component;

/**
 * JVM Environment Service Common Utility Class Provides common methods for JVM environment
 * service pre-install checks and task orchestration
 */
@Slf4j
@Component
public class JvmEnvServiceUtils {

    /**
     * Validate JVM environment dependencies
     *
     * @param jvmEnvConfig JVM environment config
     * @param fullVersion OceanBase cluster version
     */
    public static void validateJvmEnvDependencies(JvmEnvConfigParam jvmEnvConfig, String fullVersion) {
        log.info("Start validating JVM environment dependencies, OB version: {}", fullVersion);

        // Version compatibility runs first, so an unsupported service fails with a version error
        // before any package lookup touches the repositories.
        validateJvmEnvVersionCompatibility(jvmEnvConfig, fullVersion);

        validateJvmEnvRequiredPackages(jvmEnvConfig, fullVersion);

        log.info("JVM environment dependencies validation completed");
    }

    /**
     * Validate JVM environment request version compatibility
     *
     * @param jvmEnvConfig JVM environment config
     * @param obVersion OceanBase cluster version
     */
    public static void validateJvmEnvVersionCompatibility(JvmEnvConfigParam jvmEnvConfig, String obVersion) {
        // Minimum OceanBase version per service; determineJvmEnvServices uses the same thresholds,
        // so keep the two in step when adding or moving a service.
        Map<JvmEnvServiceType, String> minVersionMap = Map.of(
                JvmEnvServiceType.ODPS_EXTERNAL_TABLE, "4.3.5.1",
                JvmEnvServiceType.HDFS_EXTERNAL_TABLE, "4.3.5.1",
                JvmEnvServiceType.JAVA_UDF, "4.4.0",
                JvmEnvServiceType.ODPS_CATALOG, "4.4.1",
                JvmEnvServiceType.MYSQL_PLUGIN, "4.4.1");

        List<JvmEnvServiceType> incompatibleServices = new ArrayList<>();
        String actualRequiredVersion = null;

        for (JvmEnvServiceType serviceType : jvmEnvConfig.getJvmEnvServices()) {
            // Map.get returns null for a service type missing from the map, and such a type is
            // logged and accepted rather than rejected.
            String minRequiredVersion = minVersionMap.get(serviceType);
            if (minRequiredVersion == null) {
                log.warn("Service type {} has no version requirement defined, skip validation", serviceType);
                continue;
            }
            if (ObSdkUtils.versionBefore(obVersion, minRequiredVersion)) {
                incompatibleServices.add(serviceType);
                // Keeps the highest minimum among failing services: JAVA_UDF (4.4.0) followed by
                // MYSQL_PLUGIN (4.4.1) ends at 4.4.1.
                if (actualRequiredVersion == null
                        || ObSdkUtils.versionAfter(minRequiredVersion, actualRequiredVersion)) {
                    actualRequiredVersion = minRequiredVersion;
                }
            } else {
                log.info("Service {} version validation passed, required version: {}, current version: {}",
                        serviceType.name(), minRequiredVersion, obVersion);
            }
        }

        if (!incompatibleServices.isEmpty()) {
            // Failing service names are joined with a single separator character into the list
            // that goes into the error message.
            String serviceList = incompatibleServices.stream()
                    .map(Enum::name)
                    .collect(Collectors.joining("\u3001"));
            // The condition is a literal false because non-emptiness was already tested; the error
            // code receives the cluster version and the joined names as arguments.
            ExceptionUtils.illegalArgs(false,
                    ErrorCodes.OB_CLUSTER_JVM_ENV_SERVICE_VERSION_NOT_SUPPORTED,
                    obVersion, serviceList);
        }
    }

    /**
     * Validate JVM environment request dependencies
     *
     * @param jvmEnvConfig JVM environment config
     * @param obVersion OceanBase cluster version
     */
    private static void validateJvmEnvRequiredPackages(JvmEnvConfigParam jvmEnvConfig, String obVersion) {
        SoftwarePackageService softwarePackageService = BeanUtils.getBean(SoftwarePackageService.class);

        // The HDFS SDK package is checked for any service set, the Java extensions package is
        // checked by exact jar version, and the plugin-extensions package is checked only when
        // MYSQL_PLUGIN is requested.
        softwarePackageService.validateAndGetLatestPackage("devdeps-hdfs-sdk");

        validateJavaExtensionsPackage(obVersion);

        boolean hasMysqlPlugin = jvmEnvConfig.getJvmEnvServices().stream()
                .anyMatch(serviceType -> serviceType == JvmEnvServiceType.MYSQL_PLUGIN);
        if (hasMysqlPlugin) {
            softwarePackageService.validateAndGetLatestPackage("devdeps-java-plugin-extensions");
        }
    }

    /**
     * Validate devdeps-java-extensions package based on OB version Parses OB version to get required
     * jar version, then validates if corresponding devdeps-java-extensions package exists
     *
     * @param obVersion OceanBase cluster version
     */
    public static void validateJavaExtensionsPackage(String obVersion) {
        // The Optional returned by the lookup is discarded here; only the errors it raises matter
        // for validation.
        String requiredJarVersion = getRequiredJarVersion(obVersion);
        findMatchingJavaExtensionsPackage(requiredJarVersion);
    }

    public static String getRequiredJarVersion(String obVersion) {
        // Finds the compatibility file for the version, parses it, validates its structure and
        // returns its java jar version. A missing file raises the not-found code, while a parse
        // IOException or a config rejected by validateConfig raises the invalid code.
        ObDepCompatService obDepCompatService = BeanUtils.getBean(ObDepCompatService.class);
        ObDepCompatYamlParser obDepCompatYamlParser = BeanUtils.getBean(ObDepCompatYamlParser.class);
        ObVersion version = new ObVersion(obVersion);
        Optional<File> depsCompatFileOpt = obDepCompatService.getObDepCompatFile(version);
        File depsCompatFile = depsCompatFileOpt
                .orElseThrow(() -> ExceptionUtils.newException(ErrorCodes.OB_CLUSTER_JVM_ENV_DEPS_COMPAT_FILE_NOT_FOUND, obVersion));
        ObDepCompatConfigFile config;
        try {
            config = obDepCompatYamlParser.parseDepsCompatFile(depsCompatFile);
        } catch (IOException e) {
            // Fully qualified because a simple name would resolve to
            // java.lang.IllegalArgumentException; wrapping keeps the IOException as the cause
            // alongside the invalid-file code.
            throw new com.veldevel.ocp.core.exception.IllegalArgumentException(e,
                    ErrorCodes.OB_CLUSTER_JVM_ENV_DEPS_COMPAT_FILE_INVALID);
        }
        ExceptionUtils.illegalArgs(obDepCompatYamlParser.validateConfig(config),
                ErrorCodes.OB_CLUSTER_JVM_ENV_DEPS_COMPAT_FILE_INVALID);
        // A config without a java section yields null, which findMatchingJavaExtensionsPackage
        // treats as nothing to check, so validation passes with no package lookup.
        String requiredJarVersion = config.getJava() != null ? config.getJava().getJar() : null;
        log.info("Successfully validated devdeps-java-extensions compatibility for OB version {}, required jar version: {}", obVersion, requiredJarVersion);
        return requiredJarVersion;
    }

    public static Optional<SoftwarePackageMeta> findMatchingJavaExtensionsPackage(String requiredJarVersion) {
        // A null or empty version means the compatibility file demands no particular jar, so the
        // lookup is skipped and an empty Optional is returned.
        if (requiredJarVersion == null || requiredJarVersion.isEmpty()) {
            log.warn("Required jar version is empty, skip version validation");
            return Optional.empty();
        }
        SoftwarePackageMetaRepository softwarePackageMetaRepository = BeanUtils.getBean(SoftwarePackageMetaRepository.class);
        SoftwarePackageService softwarePackageService = BeanUtils.getBean(SoftwarePackageService.class);
        String packageName = "devdeps-java-extensions";
        // Only packages in the LOCAL bucket count. Having none at all raises
        // FILE_PACKAGE_NOT_EXIST, which differs from the not-found error raised when packages
        // exist but none match the version.
        List<SoftwarePackageMetaEntity> javaExtensionsPackages = softwarePackageMetaRepository.findByObjectMetaBucketTypeAndName(
                BucketType.LOCAL.getValue(), packageName);
        ExceptionUtils.illegalArgs(CollectionUtils.isNotEmpty(javaExtensionsPackages),
                ErrorCodes.FILE_PACKAGE_NOT_EXIST, packageName);
        // Matching uses exact string equality, so 1.0 and 1.0.0 are different versions; entries
        // with a null or empty version are dropped.
        List<SoftwarePackageMetaEntity> matchingPackages = javaExtensionsPackages.stream()
                .filter(pkg -> {
                    String packageVersion = pkg.getVersion();
                    return packageVersion != null && !packageVersion.isEmpty() && packageVersion.equals(requiredJarVersion);
                })
                .collect(Collectors.toList());
        ExceptionUtils.notFound(CollectionUtils.isNotEmpty(matchingPackages),
                ErrorCodes.OB_CLUSTER_JVM_ENV_JAVA_EXTENSIONS_PACKAGE_NOT_FOUND, requiredJarVersion);
        // Several stored packages can share the required version, and
        // selectLatestFromSameVersionPackages picks one of them.
        return softwarePackageService.selectLatestFromSameVersionPackages(matchingPackages);
    }

    /**
     * Derives install flags from the stored config and the requested services. Run this before
     * saving the config for a new cluster, because a stored config makes the HDFS SDK and Java
     * extensions flags false.
     */
    public static void setJvmEnvServiceInstallTaskContext(Long clusterId, List<JvmEnvServiceType> jvmEnvServices,
            ObJvmEnvConfigRepository obJvmEnvConfigRepository, Context context) {
        Optional<ObJvmEnvConfigEntity> existingConfig = obJvmEnvConfigRepository.findByClusterId(clusterId);
        boolean needInstallHdfsSdk = false;
        boolean needInstallJavaExtensions = false;
        boolean needInstallMysqlPlugin = false;
        // No stored config means a first install, which flags both base packages plus the MySQL
        // plugin when requested; for example, [HDFS_EXTERNAL_TABLE] gives true, true, false.
        if (existingConfig.isEmpty()) {
            needInstallHdfsSdk = true;
            needInstallJavaExtensions = true;
            log.info("Cluster {}: No JVM env config. Installing HDFS SDK and Java extensions.", clusterId);
            if (jvmEnvServices.contains(JvmEnvServiceType.MYSQL_PLUGIN)) {
                needInstallMysqlPlugin = true;
            }
        } else {
            // With a stored config, the base packages are taken as present and only the MySQL
            // plugin transition matters: absent to present installs it, present to absent marks it
            // for removal, and no change does neither. A null stored list counts as empty.
            ObJvmEnvConfigEntity entity = existingConfig.get();
            List<JvmEnvServiceType> existingServices = Optional.ofNullable(entity.getJvmEnvServices())
                    .orElse(Collections.emptyList());
            boolean existingHasMysqlPlugin = existingServices.contains(JvmEnvServiceType.MYSQL_PLUGIN);
            boolean paramHasMysqlPlugin = jvmEnvServices.contains(JvmEnvServiceType.MYSQL_PLUGIN);
            if (!existingHasMysqlPlugin && paramHasMysqlPlugin) {
                needInstallMysqlPlugin = true;
            }
            if (existingHasMysqlPlugin && !paramHasMysqlPlugin) {
                // This key is put only on removal; otherwise it is absent from the context rather
                // than set to false.
                context.put(ContextKey.UNINSTALL_MYSQL_PLUGIN, true);
            }
        }
        // The three install flags are always written, false included, so later steps find every
        // key set.
        context.put(ContextKey.INSTALL_HDFS_SDK, needInstallHdfsSdk);
        context.put(ContextKey.INSTALL_JAVA_EXTENSIONS, needInstallJavaExtensions);
        context.put(ContextKey.INSTALL_MYSQL_PLUGIN, needInstallMysqlPlugin);
    }

    /**
     * Skips clusters with no stored config. Otherwise, every stored service must be supported by
     * destVersion, and the Java extensions jar that destVersion requires must exist locally; the
     * HDFS SDK and plugin-extensions packages are not rechecked.
     */
    public static void checkJvmDepsJavaExtensionsForUpgrade(Long clusterId, String destVersion) {
        ObJvmEnvConfigRepository obJvmEnvConfigRepository = BeanUtils.getBean(ObJvmEnvConfigRepository.class);
        Optional<ObJvmEnvConfigEntity> jvmEnvConfigEntity = obJvmEnvConfigRepository.findByClusterId(clusterId);
        if (jvmEnvConfigEntity.isEmpty()) {
            log.info("JVM environment dependencies service is not enabled for cluster: {}, skip check", clusterId);
            return;
        }
        ObJvmEnvConfigEntity entity = jvmEnvConfigEntity.get();
        // A temporary param object wraps the stored services so the request-time version check can
        // be reused unchanged.
        JvmEnvConfigParam jvmEnvConfigParam = new JvmEnvConfigParam();
        jvmEnvConfigParam.setJvmEnvServices(entity.getJvmEnvServices());
        validateJvmEnvVersionCompatibility(jvmEnvConfigParam, destVersion);
        validateJavaExtensionsPackage(destVersion);
        log.info("Target devdeps-java-extensions package found for OB version: {}", destVersion);
    }

    /**
     * Parse the maximum JVM memory from javaOpts
     * @param javaOpts JVM options string
     * @return  Integer maxJvmMemoryGiB size in GiB, return null if not found
     */
    public static Integer parseMaxJvmMemoryFromJavaOpts(String javaOpts) {
        // Null or empty options yield null, meaning no heap size is known.
        if (StringUtils.isEmpty(javaOpts)) {
            return null;
        }
        // find -Xmx parameter, fall back to -Xms
        Integer memoryMB = extractMemoryFromJavaOpts(javaOpts, "-Xmx");
        if (memoryMB == null) {
            memoryMB = extractMemoryFromJavaOpts(javaOpts, "-Xms");
        }
        if (memoryMB == null) {
            return null;
        }
        // Rounds MiB up to whole GiB so a partial GiB is never understated: 1536 MiB gives
        // ceil(1.5) = 2, and 4096 gives 4.
        return (int) Math.ceil(memoryMB / 1024.0);
    }

    /**
     * Extract the memory value after the specified option in the JVM options string
     * @param javaOpts JVM options string
     * @param option   Memory options such as -Xmx, -Xms
     * @return Integer memory size in MiB, return null if not found
     */
    public static Integer extractMemoryFromJavaOpts(String javaOpts, String option) {
        // Only the first occurrence of the option is examined, so a later repeat in the string is
        // never read.
        int optionIndex = javaOpts.indexOf(option);
        if (optionIndex == -1) {
            return null;
        }
        // skip option parameters
        int startIndex = optionIndex + option.length();
        int endIndex = startIndex;
        // find the end of the memory value (digits)
        while (endIndex < javaOpts.length() && Character.isDigit(javaOpts.charAt(endIndex))) {
            endIndex++;
        }
        // When the option is not followed directly by a digit, as with a space after -Xmx, the
        // result is null and the caller falls back or gives up.
        if (endIndex == startIndex) {
            return null;
        }
        String memoryStr = javaOpts.substring(startIndex, endIndex);
        int memoryValue;
        try {
            // parseInt throws on a digit run too long for an int, and that case is reported as not
            // found rather than as an error.
            memoryValue = Integer.parseInt(memoryStr);
        } catch (NumberFormatException e) {
            return null;
        }
        // handle memory unit, default is M
        if (endIndex < javaOpts.length()) {
            // Only the character right after the digits is read as the unit: g/G multiplies by
            // 1024, k/K divides with integer truncation, and any other character leaves the number
            // as MiB. For example, -Xmx4g gives 4096 and -Xmx2048k gives 2.
            char unit = javaOpts.charAt(endIndex);
            if (unit == 'g' || unit == 'G') {
                memoryValue *= 1024;
            } else if (unit == 'k' || unit == 'K') {
                memoryValue /= 1024;
            }
        }
        return memoryValue;
    }

    /**
     * Picks services from version thresholds, and MYSQL_PLUGIN also needs the cluster to report
     * the plugin enabled. Insertion order is fixed, which matters because needsJvmEnvConfigUpdate
     * compares lists with order-sensitive List.equals.
     */
    public static List<JvmEnvServiceType> determineJvmEnvServices(String obVersion, ObOperator obOperator) {
        List<JvmEnvServiceType> services = new ArrayList<>();
        if (ObSdkUtils.versionAfter(obVersion, "4.3.5.1")) {
            services.add(JvmEnvServiceType.ODPS_EXTERNAL_TABLE);
            services.add(JvmEnvServiceType.HDFS_EXTERNAL_TABLE);
        }
        if (ObSdkUtils.versionAfter(obVersion, "4.4.0")) {
            services.add(JvmEnvServiceType.JAVA_UDF);
        }
        if (ObSdkUtils.versionAfter(obVersion, "4.4.1")) {
            services.add(JvmEnvServiceType.ODPS_CATALOG);
        }
        // The version test comes first, so the short-circuit && skips the cluster query on older
        // versions.
        if (ObSdkUtils.versionAfter(obVersion, "4.4.1")
                && isMysqlPluginEnabled(obOperator)) {
            services.add(JvmEnvServiceType.MYSQL_PLUGIN);
        }
        return services;
    }

    /**
     * Any failure from the cluster query is logged and treated as disabled, so a connection
     * problem drops MYSQL_PLUGIN from detection instead of aborting it.
     */
    public static boolean isMysqlPluginEnabled(ObOperator obOperator) {
        try {
            ClusterOperator clusterOperator = obOperator.cluster();
            return clusterOperator.isMysqlPluginEnabled();
        } catch (Exception e) {
            log.warn("Failed to check MySQL plugin, error: {}", e.getMessage(), e);
            return false;
        }
    }

    /**
     * Inserts a config when the cluster has none; otherwise it saves only when a field differs, so
     * an unchanged config causes no write.
     */
    public static void saveOrUpdateJvmEnvConfig(Long clusterId, String javaHomePath,
            Integer maxJvmMemoryGiB, List<JvmEnvServiceType> jvmEnvServices,
            ObJvmEnvConfigRepository obJvmEnvConfigRepository) {
        Optional<ObJvmEnvConfigEntity> existingConfigOpt = obJvmEnvConfigRepository.findByClusterId(clusterId);
        if (existingConfigOpt.isPresent()) {
            ObJvmEnvConfigEntity existingConfig = existingConfigOpt.get();
            if (needsJvmEnvConfigUpdate(existingConfig, javaHomePath, maxJvmMemoryGiB, jvmEnvServices)) {
                updateJvmEnvConfig(existingConfig, javaHomePath, maxJvmMemoryGiB, jvmEnvServices);
                obJvmEnvConfigRepository.save(existingConfig);
                log.info("Updated JVM environment config for cluster: {}, javaHomePath: {}, maxJvmMemoryGiB: {}, jvmEnvServices: {}",
                        clusterId, javaHomePath, maxJvmMemoryGiB, jvmEnvServices);
            } else {
                log.debug("JVM environment config for cluster: {} is already up to date, skipping update", clusterId);
            }
        } else {
            ObJvmEnvConfigEntity jvmEnvConfig =
                    createJvmEnvConfig(clusterId, javaHomePath, maxJvmMemoryGiB, jvmEnvServices);
            obJvmEnvConfigRepository.save(jvmEnvConfig);
            log.info("Created JVM environment config for cluster: {}, javaHomePath: {}, maxJvmMemoryGiB: {}, jvmEnvServices: {}",
                    clusterId, javaHomePath, maxJvmMemoryGiB, jvmEnvServices);
        }
    }

    public static boolean needsJvmEnvConfigUpdate(ObJvmEnvConfigEntity existing, String javaHomePath,
            Integer maxJvmMemoryGiB, List<JvmEnvServiceType> jvmEnvServices) {
        // javaHomePath, maxJvmMemoryGiB and jvmEnvServices must be non-null because equals is
        // called on them. Lists holding the same services in a different order count as different.
        return !javaHomePath.equals(existing.getJavaHomePath())
                || !maxJvmMemoryGiB.equals(existing.getMaxJvmMemoryGib())
                || !jvmEnvServices.equals(existing.getJvmEnvServices());
    }

    /**
     * Changes the passed entity in place, and the caller must save it, as saveOrUpdateJvmEnvConfig
     * does.
     */
    public static void updateJvmEnvConfig(ObJvmEnvConfigEntity config, String javaHomePath,
            Integer maxJvmMemoryGiB, List<JvmEnvServiceType> jvmEnvServices) {
        config.setJavaHomePath(javaHomePath);
        config.setMaxJvmMemoryGib(maxJvmMemoryGiB);
        config.setJvmEnvServices(jvmEnvServices);
    }

    /**
     * Builds an entity from the four values without persisting it; saving is left to the caller.
     */
    public static ObJvmEnvConfigEntity createJvmEnvConfig(Long clusterId, String javaHomePath,
            Integer maxJvmMemoryGiB, List<JvmEnvServiceType> jvmEnvServices) {
        return ObJvmEnvConfigEntity.builder()
                .clusterId(clusterId)
                .javaHomePath(javaHomePath)
                .maxJvmMemoryGib(maxJvmMemoryGiB)
                .jvmEnvServices(jvmEnvServices)
                .build();
    }
}
