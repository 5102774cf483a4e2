/*
 * Tests JvmEnvServiceUtils and JvmEnvConfigValidator against in-memory stores for packages,
 * package metas, dependency compat files and JVM configs. Before each test a Spring context
 * registers the test's own store instances, so the static utilities read exactly what the test
 * added through the fields. Cluster id 1 links configs saved in one step to the upgrade,
 * install-flag and change checks that follow. Failures are identified by the errorCode field, plus
 * the exception type or args where a test needs them.
 */
package com.veldevel.ocp.obops.cluster.helper;

import static com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType.HDFS_EXTERNAL_TABLE;
import static com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType.JAVA_UDF;
import static com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType.MYSQL_PLUGIN;
import static com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType.ODPS_CATALOG;
import static com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType.ODPS_EXTERNAL_TABLE;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType;
import com.veldevel.ocp.core.constant.ob.cluster.RestartMode;
import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.exception.NotFoundException;
import com.veldevel.ocp.core.i18n.ErrorCode;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.metadb.repo.compute.softwarepackage.InMemorySoftwarePackageMetaRepository;
import com.veldevel.ocp.core.metadb.repo.compute.softwarepackage.SoftwarePackageMetaEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObJvmEnvConfigEntity;
import com.veldevel.ocp.core.metadb.repo.ob.repository.InMemoryObJvmEnvConfigRepository;
import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.core.util.BeanUtils;
import com.veldevel.ocp.core.util.ObDepCompatYamlParser;
import com.veldevel.ocp.obops.cluster.InMemoryObDepCompatService;
import com.veldevel.ocp.obops.cluster.param.JvmEnvConfigParam;
import com.veldevel.ocp.obsdk.operator.InMemoryClusterOperator;
import com.veldevel.ocp.storage.softwarepackage.InMemorySoftwarePackageService;
import com.veldevel.ocp.storage.softwarepackage.model.SoftwarePackageMeta;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.assertj.core.api.AbstractThrowableAssert;
import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class JvmEnvServiceUtilsTest {

    /**
     * Minimal compat-file YAML whose java.jar entry requires jar 1.0.1. The java-extensions
     * packages added by the tests use the same version.
     */
    private static final String JAR_101 = "java:\n  jar: \"1.0.1\"\n";

    /**
     * JUnit creates a new test instance per test, so every test starts with empty stores.
     */
    private final InMemorySoftwarePackageService packages = new InMemorySoftwarePackageService();
    private final InMemorySoftwarePackageMetaRepository packageMetas = new InMemorySoftwarePackageMetaRepository();
    private final InMemoryObDepCompatService compatFiles = new InMemoryObDepCompatService();
    private final InMemoryObJvmEnvConfigRepository jvmConfigs = new InMemoryObJvmEnvConfigRepository();

    /**
     * Registering through suppliers gives the context these field instances rather than new beans.
     * The context is rebuilt before every test.
     */
    @BeforeEach
    void startContext() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.registerBean(BeanUtils.class);
        context.registerBean(ObDepCompatYamlParser.class);
        context.registerBean(InMemorySoftwarePackageService.class, () -> packages);
        context.registerBean(InMemorySoftwarePackageMetaRepository.class, () -> packageMetas);
        context.registerBean(InMemoryObDepCompatService.class, () -> compatFiles);
        context.registerBean(InMemoryObJvmEnvConfigRepository.class, () -> jvmConfigs);
        context.refresh();
    }

    @Test
    void rejectsEachServiceBelowItsMinimumVersion() {
        String[][] serviceBelowAndMinimum = {{"ODPS_EXTERNAL_TABLE", "4.3.5.0", "4.3.5.1"},
            {"HDFS_EXTERNAL_TABLE", "4.3.5.0", "4.3.5.1"}, {"JAVA_UDF", "4.3.5.9", "4.4.0.0"},
            {"ODPS_CATALOG", "4.4.0.9", "4.4.1.0"}, {"MYSQL_PLUGIN", "4.4.0.9", "4.4.1.0-100"}};
        for (String[] row : serviceBelowAndMinimum) {
            JvmEnvConfigParam param = param(JvmEnvServiceType.valueOf(row[0]));
            // The args are the cluster version, then the service name.
            fails(ErrorCodes.OB_CLUSTER_JVM_ENV_SERVICE_VERSION_NOT_SUPPORTED,
                    () -> JvmEnvServiceUtils.validateJvmEnvVersionCompatibility(param, row[1]))
                    .hasFieldOrPropertyWithValue("args", new Object[] {row[1], row[0]});
            JvmEnvServiceUtils.validateJvmEnvVersionCompatibility(param, row[2]);
        }
        assertThatThrownBy(() -> JvmEnvServiceUtils.validateJvmEnvVersionCompatibility(
                param(ODPS_EXTERNAL_TABLE, JAVA_UDF, MYSQL_PLUGIN), "4.3.5.1"))
                .isInstanceOf(IllegalArgumentException.class)
                .hasFieldOrPropertyWithValue("args", new Object[] {"4.3.5.1", "JAVA_UDF\u3001MYSQL_PLUGIN"});
    }

    @Test
    void checksThePackagesOfTheRequestedServices() {
        compatFiles.saveObDepCompatFile("4.4.1.0", JAR_101);
        addPackage("devdeps-hdfs-sdk");
        addJavaExtensions("LOCAL", "1.0.1", "1");
        JvmEnvServiceUtils.validateJvmEnvDependencies(param(ODPS_CATALOG), "4.4.1.0-100");

        // MYSQL_PLUGIN also needs devdeps-java-plugin-extensions. The message names the missing
        // package, and the same call passes once that package is added.
        fails(ErrorCodes.FILE_PACKAGE_NOT_EXIST,
                () -> JvmEnvServiceUtils.validateJvmEnvDependencies(param(MYSQL_PLUGIN), "4.4.1.0"))
                .hasMessageContaining("devdeps-java-plugin-extensions");
        addPackage("devdeps-java-plugin-extensions");
        JvmEnvServiceUtils.validateJvmEnvDependencies(param(MYSQL_PLUGIN), "4.4.1.0");
    }

    @Test
    void readsTheRequiredJarVersionFromTheCompatFileOfTheVersion() {
        // The three files have, in turn, a java.jar entry, no java key, and malformed YAML.
        compatFiles.saveObDepCompatFile("4.4.1.0", "name: ob\n" + JAR_101);
        compatFiles.saveObDepCompatFile("4.3.5.1", "name: ob\n");
        compatFiles.saveObDepCompatFile("4.4.0.0", "java: [1.0.1\n");

        assertThat(JvmEnvServiceUtils.getRequiredJarVersion("4.4.1.0-100")).isEqualTo("1.0.1");
        assertThat(JvmEnvServiceUtils.getRequiredJarVersion("4.3.5.1")).isNull();
        fails(ErrorCodes.OB_CLUSTER_JVM_ENV_DEPS_COMPAT_FILE_INVALID,
                () -> JvmEnvServiceUtils.getRequiredJarVersion("4.4.0.0")).isInstanceOf(IllegalArgumentException.class);
        fails(ErrorCodes.OB_CLUSTER_JVM_ENV_DEPS_COMPAT_FILE_NOT_FOUND,
                () -> JvmEnvServiceUtils.getRequiredJarVersion("4.4.2.0"));
    }

    @Test
    void choosesTheLatestLocalJavaExtensionsOfTheRequiredJarVersion() {
        // An empty required version yields an empty result.
        assertThat(JvmEnvServiceUtils.findMatchingJavaExtensionsPackage("")).isEmpty();
        // A matching package stored only in the OSS bucket still fails with
        // FILE_PACKAGE_NOT_EXIST. Once a LOCAL package exists, but with version 1.0.2, the failure
        // becomes a NotFoundException with JAVA_EXTENSIONS_PACKAGE_NOT_FOUND.
        addJavaExtensions("OSS", "1.0.1", "1");
        fails(ErrorCodes.FILE_PACKAGE_NOT_EXIST, () -> JvmEnvServiceUtils.findMatchingJavaExtensionsPackage("1.0.1"))
                .isInstanceOf(IllegalArgumentException.class);
        addJavaExtensions("LOCAL", "1.0.2", "9");
        fails(ErrorCodes.OB_CLUSTER_JVM_ENV_JAVA_EXTENSIONS_PACKAGE_NOT_FOUND,
                () -> JvmEnvServiceUtils.findMatchingJavaExtensionsPackage("1.0.1"))
                .isInstanceOf(NotFoundException.class);

        // Among the LOCAL 1.0.1 builds 2 and 3, build 3 is chosen. The 1.0.2 build 9 is skipped
        // because its version differs, and the OSS build 1 because of its bucket.
        addJavaExtensions("LOCAL", "1.0.1", "2");
        addJavaExtensions("LOCAL", "1.0.1", "3");
        assertThat(JvmEnvServiceUtils.findMatchingJavaExtensionsPackage("1.0.1")).get()
                .extracting(SoftwarePackageMeta::getVersion, SoftwarePackageMeta::getBuildNumber)
                .containsExactly("1.0.1", "3");
    }

    @Test
    void checksTheTargetVersionOnlyForClustersWithJvmServices() {
        // Cluster 1 has no stored JVM config yet, so the check passes even though no compat file
        // exists.
        JvmEnvServiceUtils.checkJvmDepsJavaExtensionsForUpgrade(1L, "4.4.1.0");

        JvmEnvServiceUtils.saveOrUpdateJvmEnvConfig(1L, "/usr/java", 2, List.of(JAVA_UDF), jvmConfigs);
        fails(ErrorCodes.OB_CLUSTER_JVM_ENV_SERVICE_VERSION_NOT_SUPPORTED,
                () -> JvmEnvServiceUtils.checkJvmDepsJavaExtensionsForUpgrade(1L, "4.3.5.1"));
        fails(ErrorCodes.OB_CLUSTER_JVM_ENV_DEPS_COMPAT_FILE_NOT_FOUND,
                () -> JvmEnvServiceUtils.checkJvmDepsJavaExtensionsForUpgrade(1L, "4.4.1.0"));
        compatFiles.saveObDepCompatFile("4.4.1.0", JAR_101);
        addJavaExtensions("LOCAL", "1.0.1", "1");
        JvmEnvServiceUtils.checkJvmDepsJavaExtensionsForUpgrade(1L, "4.4.1.0");
    }

    @Test
    void setsInstallFlagsFromTheStoredServices() {
        // With no stored config, the hdfs sdk, java extensions and plugin are all marked for
        // install.
        assertThat(installContext(List.of(MYSQL_PLUGIN))).hasToString(
                "{INSTALL_HDFS_SDK=true, INSTALL_JAVA_EXTENSIONS=true, INSTALL_MYSQL_PLUGIN=true}");
        JvmEnvServiceUtils.saveOrUpdateJvmEnvConfig(1L, "/usr/java", 2, List.of(JAVA_UDF), jvmConfigs);
        // With JAVA_UDF stored, the shared hdfs sdk and java extensions are not reinstalled; only
        // the newly requested MYSQL_PLUGIN is.
        assertThat(installContext(List.of(JAVA_UDF, MYSQL_PLUGIN))).hasToString(
                "{INSTALL_HDFS_SDK=false, INSTALL_JAVA_EXTENSIONS=false, INSTALL_MYSQL_PLUGIN=true}");
        JvmEnvServiceUtils.saveOrUpdateJvmEnvConfig(1L, "/usr/java", 2, List.of(MYSQL_PLUGIN), jvmConfigs);
        // MYSQL_PLUGIN is stored but no longer requested, so it is flagged for uninstall rather
        // than install.
        assertThat(installContext(List.of(JAVA_UDF))).hasToString("{INSTALL_HDFS_SDK=false, "
                + "INSTALL_JAVA_EXTENSIONS=false, INSTALL_MYSQL_PLUGIN=false, UNINSTALL_MYSQL_PLUGIN=true}");
    }

    @Test
    void parsesMaxJvmMemoryFromJavaOptions() {
        // Results are in GiB. -Xmx3g gives 3. Without -Xmx, -Xms1536M is read, and 1.5 GiB gives
        // 2. 2097152k is exactly 2 GiB. With only -Xss the result is null. Without a unit,
        // extractMemoryFromJavaOpts returns the raw number 1024.
        assertThat(JvmEnvServiceUtils.parseMaxJvmMemoryFromJavaOpts("-server -Xms512m -Xmx3g")).isEqualTo(3);
        assertThat(JvmEnvServiceUtils.parseMaxJvmMemoryFromJavaOpts("-Xms1536M -Xss1m")).isEqualTo(2);
        assertThat(JvmEnvServiceUtils.parseMaxJvmMemoryFromJavaOpts("-Xmx2097152k")).isEqualTo(2);
        assertThat(JvmEnvServiceUtils.parseMaxJvmMemoryFromJavaOpts("-Xss1m")).isNull();
        assertThat(JvmEnvServiceUtils.extractMemoryFromJavaOpts("-Xmx1024", "-Xmx")).isEqualTo(1024);
    }

    @Test
    void offersTheServicesOfTheVersionAndThePluginOnlyWhenEnabled() {
        InMemoryClusterOperator cluster = new InMemoryClusterOperator();
        assertThat(JvmEnvServiceUtils.determineJvmEnvServices("4.3.5.0", cluster)).isEmpty();
        assertThat(JvmEnvServiceUtils.determineJvmEnvServices("4.4.0.0", cluster))
                .containsExactly(ODPS_EXTERNAL_TABLE, HDFS_EXTERNAL_TABLE, JAVA_UDF);
        assertThat(JvmEnvServiceUtils.determineJvmEnvServices("4.4.1.0", cluster)).endsWith(JAVA_UDF, ODPS_CATALOG);
        cluster.setMysqlPluginEnabled(true);
        assertThat(JvmEnvServiceUtils.determineJvmEnvServices("4.4.1.0", cluster)).endsWith(ODPS_CATALOG, MYSQL_PLUGIN);
        cluster.setMysqlPluginQueryFailure(new IllegalStateException("connection lost"));
        assertThat(JvmEnvServiceUtils.determineJvmEnvServices("4.4.1.0", cluster)).endsWith(ODPS_CATALOG);
    }

    @Test
    void savesTheJvmConfigWhenItChanged() {
        // The same services in a different order still count as a change, since the result is true
        // with path and memory unchanged.
        JvmEnvServiceUtils.saveOrUpdateJvmEnvConfig(1L, "/usr/java", 2, List.of(JAVA_UDF, ODPS_CATALOG), jvmConfigs);
        ObJvmEnvConfigEntity saved = jvmConfigs.findByClusterId(1L).orElseThrow();
        assertThat(JvmEnvServiceUtils.needsJvmEnvConfigUpdate(saved, "/usr/java", 2, List.of(ODPS_CATALOG, JAVA_UDF)))
                .isTrue();
        // The second save updates the existing row (id stays 1) and replaces the path, the memory
        // and the services.
        JvmEnvServiceUtils.saveOrUpdateJvmEnvConfig(1L, "/opt/java", 4, List.of(JAVA_UDF), jvmConfigs);
        assertThat(jvmConfigs.findByClusterId(1L).orElseThrow()).hasToString("ObJvmEnvConfigEntity(id=1, "
                + "clusterId=1, javaHomePath=/opt/java, maxJvmMemoryGib=4, jvmEnvServices=[JAVA_UDF])");
        // The entity fetched before the update now matches the new values, so no further update is
        // reported.
        assertThat(JvmEnvServiceUtils.needsJvmEnvConfigUpdate(saved, "/opt/java", 4, List.of(JAVA_UDF))).isFalse();
    }

    @Test
    void requiresTheFieldsOfEachJvmRequest() {
        // Each entry blanks one field: an empty list, zero memory, a blank path, or null.
        Map<String, Consumer<JvmEnvConfigParam>> clearField = Map.of(
                "jvmEnvServices", p -> p.setJvmEnvServices(List.of()),
                "maxJvmMemoryGiB", p -> p.setMaxJvmMemoryGiB(0),
                "javaHomePath", p -> p.setJavaHomePath(" "),
                "restartMode", p -> p.setRestartMode(null),
                "freezeServer", p -> p.setFreezeServer(null));
        // Maps each validator to the space-separated names of the fields it requires; membership
        // is tested with contains.
        Map<Consumer<JvmEnvConfigParam>, String> requiredFields = Map.of(
                JvmEnvConfigValidator::validateForCreateCluster, "jvmEnvServices maxJvmMemoryGiB javaHomePath",
                JvmEnvConfigValidator::validateForStartService,
                "jvmEnvServices maxJvmMemoryGiB javaHomePath restartMode freezeServer",
                JvmEnvConfigValidator::validateForModifyService,
                "jvmEnvServices maxJvmMemoryGiB restartMode freezeServer",
                JvmEnvConfigValidator::validateForDisableService, "restartMode freezeServer");
        // For each validator, a full param must pass. Each field cleared alone must then fail with
        // "<field> field is required" exactly when the validator requires it. For example, a blank
        // javaHomePath passes validateForModifyService.
        requiredFields.forEach((validator, required) -> {
            validator.accept(fullParam());
            clearField.forEach((field, clear) -> {
                JvmEnvConfigParam param = fullParam();
                clear.accept(param);
                if (required.contains(field)) {
                    fails(ErrorCodes.COMMON_ILLEGAL_ARGUMENT, () -> validator.accept(param))
                            .isInstanceOf(IllegalArgumentException.class)
                            .hasMessageContaining(field + " field is required");
                } else {
                    validator.accept(param);
                }
            });
        });
        // A null param gives NullPointerException for create-cluster and COMMON_ILLEGAL_ARGUMENT
        // for the other three validators.
        assertThatThrownBy(() -> JvmEnvConfigValidator.validateForCreateCluster(null))
                .isInstanceOf(NullPointerException.class);
        fails(ErrorCodes.COMMON_ILLEGAL_ARGUMENT, () -> JvmEnvConfigValidator.validateForStartService(null));
        fails(ErrorCodes.COMMON_ILLEGAL_ARGUMENT, () -> JvmEnvConfigValidator.validateForModifyService(null));
        fails(ErrorCodes.COMMON_ILLEGAL_ARGUMENT, () -> JvmEnvConfigValidator.validateForDisableService(null));
    }

    /**
     * A fresh Context per call; the flags come from comparing the requested services with cluster
     * 1's stored config.
     */
    private Context installContext(List<JvmEnvServiceType> services) {
        Context context = new Context();
        JvmEnvServiceUtils.setJvmEnvServiceInstallTaskContext(1L, services, jvmConfigs, context);
        return context;
    }

    /**
     * Goes to the software-package service, which is separate from the meta repository that holds
     * java-extensions packages.
     */
    private void addPackage(String name) {
        SoftwarePackageMeta meta = new SoftwarePackageMeta();
        meta.setName(name);
        meta.setVersion("1.0.0");
        meta.setBuildNumber("1");
        packages.add(meta);
    }

    /**
     * The bucket type decides whether the package counts as LOCAL, as the selection test shows.
     */
    private void addJavaExtensions(String bucketType, String version, String buildNumber) {
        SoftwarePackageMetaEntity entity = new SoftwarePackageMetaEntity();
        entity.setName("devdeps-java-extensions");
        entity.setVersion(version);
        entity.setBuildNumber(buildNumber);
        packageMetas.save(bucketType, entity);
    }

    /**
     * Checks only errorCode; callers add isInstanceOf where the exception type matters.
     */
    private static AbstractThrowableAssert<?, ?> fails(ErrorCode code, ThrowingCallable call) {
        return assertThatThrownBy(call).hasFieldOrPropertyWithValue("errorCode", code);
    }

    /**
     * A param that passes every validator, so a test can clear one field to isolate its rule.
     */
    private static JvmEnvConfigParam fullParam() {
        JvmEnvConfigParam param = param(JAVA_UDF);
        param.setMaxJvmMemoryGiB(2);
        param.setJavaHomePath("/usr/java");
        param.setRestartMode(RestartMode.ROLLING);
        param.setFreezeServer(true);
        return param;
    }

    private static JvmEnvConfigParam param(JvmEnvServiceType... services) {
        JvmEnvConfigParam param = new JvmEnvConfigParam();
        param.setJvmEnvServices(List.of(services));
        return param;
    }
}
