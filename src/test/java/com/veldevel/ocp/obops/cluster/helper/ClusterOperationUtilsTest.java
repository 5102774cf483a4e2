/*
 * Tests the static helpers of ClusterOperationUtils inside a Spring context rebuilt for each test,
 * with in-memory fakes for package storage, host operations, cluster DAOs and arbitration. Tests
 * seed those fakes and the properties map directly, then check return values, thrown OcpException
 * codes and args, or JSON maps the helpers leave in a shared task Context. Areas covered include
 * package file naming, per-zone and backup package selection, upgrade parameter parsing and
 * routing, create and add-zone parameter filling, and several cluster checks.
 */
package com.veldevel.ocp.obops.cluster.helper;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.catchThrowableOfType;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.common.util.MapUtils;
import com.veldevel.ocp.compute.host.HostOperationService;
import com.veldevel.ocp.compute.host.InMemoryHostOperationService;
import com.veldevel.ocp.compute.host.LocalRemoteExecutorFactory;
import com.veldevel.ocp.compute.host.RemoteExecutorFactory;
import com.veldevel.ocp.core.config.OcpClusterProperty;
import com.veldevel.ocp.core.constant.compute.HostStatus;
import com.veldevel.ocp.core.constant.file.FileType;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.exception.OcpException;
import com.veldevel.ocp.core.exception.UnexpectedException;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.mc.OcpClusterManager;
import com.veldevel.ocp.core.mc.operation.model.McObproxyClusterKey;
import com.veldevel.ocp.core.metadb.repo.arbitration.ArbitrationServiceEntity;
import com.veldevel.ocp.core.metadb.repo.compute.host.entity.VpcEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.property.PropertyManager;
import com.veldevel.ocp.core.property.PropertyService;
import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.core.task.common.ContextKey;
import com.veldevel.ocp.core.util.BeanUtils;
import com.veldevel.ocp.core.util.rpm.RpmPackageInfo;
import com.veldevel.ocp.core.util.rpm.RpmParser;
import com.veldevel.ocp.core.util.rpm.RpmUtils;
import com.veldevel.ocp.core.version.ob.ObUpgradeVersion;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.executor.model.pkg.PackageInfo;
import com.veldevel.ocp.obops.arbitration.ArbitrationOperationHandler;
import com.veldevel.ocp.obops.arbitration.InMemoryArbitrationOperationHandler;
import com.veldevel.ocp.obops.cluster.ClusterDaoManager;
import com.veldevel.ocp.obops.cluster.InMemoryClusterDaoManager;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;
import com.veldevel.ocp.obops.cluster.model.ServerIdentify;
import com.veldevel.ocp.obops.cluster.param.AddZoneParam;
import com.veldevel.ocp.obops.cluster.param.CreateObClusterParam;
import com.veldevel.ocp.obops.cluster.param.ObZoneParam;
import com.veldevel.ocp.obops.common.model.UpgradeNode;
import com.veldevel.ocp.obops.common.param.UpgradeObClusterParam;
import com.veldevel.ocp.obops.common.param.UpgradeZoneRpm;
import com.veldevel.ocp.obsdk.operator.InMemoryClusterOperator;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServerInnerStatus;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObTenantMinTableScn;
import com.veldevel.ocp.storage.softwarepackage.InMemorySoftwarePackageService;
import com.veldevel.ocp.storage.softwarepackage.SoftwarePackageService;
import com.veldevel.ocp.storage.softwarepackage.model.SoftwarePackageMeta;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.tuple.Pair;
import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

class ClusterOperationUtilsTest {

    /**
     * Package name from RpmUtils with a null argument; every expected file name here is built on
     * it rather than spelled out.
     */
    private static final String PKG = RpmUtils.getObPackageName(null);
    private static final String BACKUP_PKG = PKG + "-huaweicloud-obs";
    private static final String BUILD = "100000102023092807";
    private static final ObVersion VERSION = new ObVersion("4.2.1.0-" + BUILD);
    /**
     * File name tails: X86_EL7 is el7 on x86_64, ARM_EL8 is el8 on aarch64 with the .nonlse
     * marker, and LSE_ARM_EL8 is the same name without it; tests prepend a package name.
     */
    private static final String X86_EL7 = "-4.2.1.0-" + BUILD + ".el7.x86_64.rpm";
    private static final String ARM_EL8 = "-4.2.1.0-" + BUILD + ".nonlse.el8.aarch64.rpm";
    private static final String LSE_ARM_EL8 = "-4.2.1.0-" + BUILD + ".el8.aarch64.rpm";
    /**
     * Property key that tests set to false; with it false, aarch64 names gain .nonlse, and with it
     * unset they do not.
     */
    private static final String LSE = "ocp.ob.arm.lse-supported";
    /**
     * Zone name to (OS, architecture) pair, the per-zone input the package context helpers take.
     */
    private static final Map<String, Pair<String, String>> ZONES =
            Map.of("z1", Pair.of("el7", "x86_64"), "z2", Pair.of("el8", "aarch64"));

    /**
     * Backs the highest-priority property source; MapPropertySource reads this same map, so puts
     * made inside a test after refresh are still seen.
     */
    private final Map<String, Object> properties = new HashMap<>();
    /**
     * Fakes are fields so tests can seed them; Spring receives these same instances through
     * suppliers.
     */
    private final InMemorySoftwarePackageService packages = new InMemorySoftwarePackageService();
    private final InMemoryHostOperationService hosts = new InMemoryHostOperationService();
    private final InMemoryClusterDaoManager clusters = new InMemoryClusterDaoManager();
    private final InMemoryArbitrationOperationHandler arbitration = new InMemoryArbitrationOperationHandler();
    /**
     * One Context shared by all calls in a test; helpers overwrite its keys, so each assertion
     * sees only the latest call.
     */
    private final Context context = new Context();
    private AnnotationConfigApplicationContext spring;

    @BeforeEach
    void startSpring() {
        // A new context per test keeps beans and their state from leaking between tests; every
        // registration must happen before refresh.
        spring = new AnnotationConfigApplicationContext();
        // addFirst lets the test map win over any other source holding the same key.
        spring.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", properties));
        spring.registerBean(BeanUtils.class);
        spring.registerBean(PropertyManager.class);
        spring.registerBean(PropertyService.class);
        spring.registerBean(OcpClusterProperty.class);
        spring.registerBean(OcpClusterManager.class);
        spring.registerBean(SoftwarePackageService.class, () -> packages);
        spring.registerBean(HostOperationService.class, () -> hosts);
        spring.registerBean(RemoteExecutorFactory.class, LocalRemoteExecutorFactory::new);
        spring.registerBean(ClusterDaoManager.class, clusters::asClusterDaoManager);
        spring.registerBean(ArbitrationOperationHandler.class, () -> arbitration);
        spring.refresh();
    }

    @AfterEach
    void closeSpring() {
        spring.close();
    }

    @Test
    void hostServiceNameJoinsNameAndIdAndParsesBack() {
        // The fixture cluster is named c1 with obClusterId 1001, so the service name is name,
        // colon, id, and both parts parse back.
        String name = ClusterOperationUtils.buildHostServiceName(cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING));

        assertThat(name).isEqualTo("c1:1001").isEqualTo(ClusterOperationUtils.buildHostServiceName("c1", 1001L));
        assertThat(ClusterOperationUtils.getClusterNameFromHostServiceName(name)).isEqualTo("c1");
        assertThat(ClusterOperationUtils.getObClusterIdFromHostServiceName(name)).isEqualTo(1001L);
    }

    @Test
    void standbySyncAndEditionAreReadThroughTheClusterOperator() {
        InMemoryClusterOperator operator = new InMemoryClusterOperator();
        // Only the minimum sys table SCN is set; one tenant at 0 reads as not synchronized, while
        // adding a second at 7 makes it synchronized.
        operator.setTenantTableScns(List.of(scn(0)));
        assertThat(ClusterOperationUtils.isStandbySynchronized(operator)).isFalse();
        operator.setTenantTableScns(List.of(scn(0), scn(7)));
        assertThat(ClusterOperationUtils.isStandbySynchronized(operator)).isTrue();

        ObClusterEntity single = cluster(ClusterMode.STANDALONE);
        ObClusterEntity pair = cluster(ClusterMode.STANDALONE);
        pair.getServers().add(server(2L, ObServerInnerStatus.ACTIVE));
        // With the standalone flag on, a one-server cluster is named standalone and a two-server
        // cluster gets null; an explicit edition name then overrides both.
        operator.setStandalone(true);
        assertThat(ClusterOperationUtils.getObEditionName(single, operator)).isEqualTo("standalone");
        assertThat(ClusterOperationUtils.getObEditionName(pair, operator)).isNull();
        operator.setEditionName("enterprise");
        assertThat(ClusterOperationUtils.getObEditionName(single, operator)).isEqualTo("enterprise");
    }

    @Test
    void oldServerPortsMustAllBeClosed() throws IOException {
        // One socket stays open to supply a live port; the other is bound and closed at once,
        // leaving a port with no listener.
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        try (ServerSocket listening = new ServerSocket(0, 50, loopback)) {
            int open = listening.getLocalPort();
            int closed;
            try (ServerSocket released = new ServerSocket(0, 50, loopback)) {
                closed = released.getLocalPort();
            }

            // A null list and a list whose ports are all closed both pass silently.
            ClusterOperationUtils.checkNotExistsObServerPortsAlive(1L, null);
            ClusterOperationUtils.checkNotExistsObServerPortsAlive(1L, List.of(identify("localhost", closed, closed)));
            for (List<ServerIdentify> alive : List.of(List.of(identify("127.0.0.1", open, open)),
                    List.of(identify("127.0.0.1", open, closed), identify("localhost", closed, closed)))) {
                assertThat(unexpected(ErrorCodes.OB_CLUSTER_FAILOVER_ALIVE_OB_SERVER_PROCESS_EXISTS,
                        () -> ClusterOperationUtils.checkNotExistsObServerPortsAlive(1L, alive)).getArgs())
                        .containsExactly(List.of("127.0.0.1"));
            }
        }
    }

    @Test
    void packageFileNamesFollowEditionVersionOsAndTheArmLseSetting() {
        // With the LSE property unset and a null OS, the aarch64 name falls back to el7 and
        // carries no .nonlse marker.
        assertThat(ClusterOperationUtils.getRpmName(VERSION, "aarch64", "enterprise", null))
                .isEqualTo(PKG + "-4.2.1.0-" + BUILD + ".el7.aarch64.rpm");
        properties.put(LSE, "false");
        // With LSE false, an empty edition still yields the base package, and el8 aarch64 gets
        // .nonlse; the AI name below likewise defaults to el7.
        assertThat(ClusterOperationUtils.getRpmName(VERSION, "aarch64", "", "el8")).isEqualTo(PKG + ARM_EL8);
        assertThat(ClusterOperationUtils.getAiRpmName(VERSION, "x86_64", null))
                .isEqualTo(RpmUtils.getAiPackageName() + X86_EL7);
        // Parsing a name without .nonlse and rebuilding it under LSE false adds the marker.
        assertThat(ClusterOperationUtils.getRpmName(RpmParser.parse(PKG + LSE_ARM_EL8))).isEqualTo(PKG + ARM_EL8);

        ObClusterEntity cluster = cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        assertThat(ClusterOperationUtils.getFullVersionFromObServer(cluster)).isEqualTo(VERSION);
        cluster.getServers().clear();
        // With no servers the version falls back to the cluster's own obVersion, which has no
        // build.
        assertThat(ClusterOperationUtils.getFullVersionFromObServer(cluster)).isEqualTo(new ObVersion("4.2.1.0"));
    }

    @Test
    void clusterZonesGetTheirModesPackageAndItsDependencies() {
        properties.put(LSE, "false");
        // Stored files are libs and utils for each zone's OS and architecture, standalone libs,
        // and only the x86 main package; the aarch64 main file is never stored yet is still named
        // below.
        store(FileType.OB_SERVER_INSTALL_PACKAGE, PKG + "-libs" + X86_EL7, PKG + "-utils" + X86_EL7,
                PKG + "-libs" + ARM_EL8, PKG + "-utils" + ARM_EL8, PKG + "-standalone-libs" + X86_EL7, PKG + X86_EL7);
        ClusterOperationUtils.setRpmContext(cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING), ZONES, "enterprise",
                context);
        assertThat(read(ContextKey.MIX_RPM_NAMES)).isEqualTo(Map.of("z1", PKG + X86_EL7, "z2", PKG + ARM_EL8));
        // Dependencies are the stored packages matching each zone's OS and architecture;
        // standalone-libs is left out in shared-nothing mode.
        assertThat(read(ContextKey.DEP_RPM_NAMES)).isEqualTo(Map.of(
                "z1", List.of(PKG + "-libs" + X86_EL7, PKG + "-utils" + X86_EL7),
                "z2", List.of(PKG + "-libs" + ARM_EL8, PKG + "-utils" + ARM_EL8)));

        ClusterOperationUtils.setRpmContext(cluster(ClusterMode.DISTRIBUTED_SHARED_STORAGE), ZONES, "", context);
        // Shared storage switches every zone to the AI package and clears the dependency map
        // written by the previous call.
        assertThat(read(ContextKey.MIX_RPM_NAMES)).isEqualTo(Map.of("z1", RpmUtils.getAiPackageName() + X86_EL7,
                "z2", RpmUtils.getAiPackageName() + ARM_EL8));
        assertThat(read(ContextKey.DEP_RPM_NAMES)).isEmpty();

        ClusterOperationUtils.setRpmContext(cluster(ClusterMode.STANDALONE), Map.of("z1", Pair.of("el7", "x86_64")),
                "Standalone", context);
        // Standalone mode with the Standalone edition keeps the base package and lists only
        // standalone-libs, dropping libs and utils.
        assertThat(read(ContextKey.MIX_RPM_NAMES)).isEqualTo(Map.of("z1", PKG + X86_EL7));
        assertThat(read(ContextKey.DEP_RPM_NAMES)).isEqualTo(Map.of("z1", List.of(PKG + "-standalone-libs" + X86_EL7)));
    }

    @Test
    void createAndUpgradeRequestsGetPerZonePackages() {
        properties.put(LSE, "false");
        CreateObClusterParam create = new CreateObClusterParam();
        create.setZones(List.of(zoneParam("z1", List.of(1L), PKG + LSE_ARM_EL8)));
        // The zone's LSE-style file name is rewritten to the .nonlse form because LSE is false;
        // nothing is stored, so no dependencies.
        ClusterOperationUtils.setRpmContext(create, context, null);
        assertThat(read(ContextKey.MIX_RPM_NAMES)).isEqualTo(Map.of("z1", PKG + ARM_EL8));
        assertThat(read(ContextKey.DEP_RPM_NAMES)).isEmpty();

        // Only z1 has an OS in the map, so z1 gets el8 and z2 falls back to el7; architectures
        // come from the cluster's zones, z2's aarch64 taking .nonlse.
        ClusterOperationUtils.setUpgradeRpmContext("4.3.0.0-2", cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING),
                null, context, Map.of("z1", "el8"));
        assertThat(read(ContextKey.MIX_RPM_NAMES)).isEqualTo(Map.of("z1", PKG + "-4.3.0.0-2.el8.x86_64.rpm",
                "z2", PKG + "-4.3.0.0-2.nonlse.el7.aarch64.rpm"));
    }

    @Test
    void backupPackagesMatchTheVersionInstalledOnTheFirstActiveServer() {
        // Version 1.0.0 build 3 is installed on host 7; the newer stored 1.0.1-4 file must not be
        // chosen.
        String el7 = BACKUP_PKG + "-1.0.0-3.el7.x86_64.rpm";
        String el8 = BACKUP_PKG + "-1.0.0-3.el8.aarch64.rpm";
        store(FileType.OB_BACKUP_OBS_INSTALL_PACKAGE, BACKUP_PKG + "-1.0.1-4.el7.x86_64.rpm", el7, el8);
        hosts.install(7L, packageInfo(BACKUP_PKG, "1.0.0", "3"));
        ObClusterEntity cluster = cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        // An inactive server on host 6 goes first, so the lookup has to skip it and use the first
        // active server, host 7.
        cluster.getServers().add(0, server(6L, ObServerInnerStatus.INACTIVE));

        assertThat(ClusterOperationUtils.isBackupRpmEmpty(context)).isTrue();
        ClusterOperationUtils.setBackupRpmContext(cluster, ZONES, context);
        assertThat(read(ContextKey.MIX_OBS_RPM)).isEqualTo(Map.of("z1", el7, "z2", el8));
        assertThat(ClusterOperationUtils.isBackupRpmEmpty(context)).isFalse();
        // A zone whose OS and architecture match no stored file fails with FILE_META_NOT_FOUND,
        // naming the backup package and the pair.
        OcpException noMeta = illegal(ErrorCodes.FILE_META_NOT_FOUND,
                () -> ClusterOperationUtils.setBackupRpmContext(cluster, Map.of("z3", Pair.of("el9", "x86_64")),
                        context));
        assertThat(noMeta.getArgs()).containsExactly(BACKUP_PKG, Pair.of("el9", "x86_64"));

        // Host 8 has nothing installed, so the map is written as empty JSON.
        cluster.getServers().get(1).setHostId(8L);
        ClusterOperationUtils.setBackupRpmContext(cluster, ZONES, context);
        assertThat(context.get(ContextKey.MIX_OBS_RPM)).isEqualTo("{}");
        cluster.getServers().remove(1);
        // Clearing the key first shows the empty map is written anew when no active server is
        // left, not left over.
        context.put(ContextKey.MIX_OBS_RPM, null);
        ClusterOperationUtils.setBackupRpmContext(cluster, ZONES, context);
        assertThat(context.get(ContextKey.MIX_OBS_RPM)).isEqualTo("{}");

        CreateObClusterParam create = new CreateObClusterParam();
        create.setZones(List.of(zoneParam("z1", List.of(1L), null)));
        create.getZones().get(0).setArchitecture("aarch64");
        // Without the OBS backup flag a create request picks no backup package.
        ClusterOperationUtils.setBackupRpmContext(create, context);
        assertThat(ClusterOperationUtils.isBackupRpmEmpty(context)).isTrue();
        create.setSupportObsBackup(true);
        ClusterOperationUtils.setBackupRpmContext(create, context);
        // With the flag, the only stored aarch64 file, the el8 one, is picked although the zone
        // names no OS; ppc64le has no stored file and fails.
        assertThat(read(ContextKey.MIX_OBS_RPM)).isEqualTo(Map.of("z1", el8));
        create.getZones().get(0).setArchitecture("ppc64le");
        illegal(ErrorCodes.FILE_META_NOT_FOUND, () -> ClusterOperationUtils.setBackupRpmContext(create, context));
    }

    @Test
    void upgradeParametersAreParsedAndFilled() {
        String rpm = PKG + "-4.3.0.0-2.el8.x86_64.rpm";
        // Parsed entries keep rpmName null when the JSON has none.
        UpgradeObClusterParam parsed = ClusterOperationUtils.validateAndParseUpgradeParam("{\"destVersion\":"
                + "\"4.3.0.0\",\"zoneRpmList\":[{\"packageOperatingSystem\":\"el8\",\"zoneNameList\":"
                + "[\"z1\",\"z2\"]}]}");
        assertThat(parsed.getDestVersion()).isEqualTo("4.3.0.0");
        assertThat(parsed.getZoneRpmList()).singleElement().isEqualTo(zoneRpm(null, "el8", "z1", "z2"));

        UpgradeObClusterParam param = new UpgradeObClusterParam();
        param.setZoneRpmList(List.of(zoneRpm(rpm, null, "z1"), zoneRpm(PKG + "-4.4.0.0-5.el9.x86_64.rpm", "el7",
                "z2")));
        ClusterOperationUtils.checkAndFitUpgradeObClusterParam(param);
        assertThat(param.getDestVersion()).isEqualTo("4.3.0.0-2");
        assertThat(param.getZoneRpmList()).extracting(UpgradeZoneRpm::getPackageOperatingSystem)
                .containsExactly("el8", "el7");
        ObClusterEntity cluster = cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        assertThat(ClusterOperationUtils.getZone2PackageOs(cluster, param.getZoneRpmList()))
                .isEqualTo(Map.of("z1", "el8", "z2", "el7"));

        // The legacy path looks the cluster up by id, so it must be saved in the fake DAO first.
        clusters.save(cluster);
        UpgradeObClusterParam legacy = ClusterOperationUtils.fitOldUpgradePathParam("4.3.0.0", 1L, rpm, "el8");
        assertThat(legacy.getDestVersion()).isEqualTo("4.3.0.0");
        // The legacy single file name and OS become one entry covering every zone of the cluster.
        assertThat(legacy.getZoneRpmList()).singleElement().isEqualTo(zoneRpm(rpm, "el8", "z1", "z2"));
        legacy = new UpgradeObClusterParam();
        legacy.setOperatingSystem("el7");
        ClusterOperationUtils.fitOldUpgradePathParam(legacy, 1L);
        assertThat(legacy.getZoneRpmList()).singleElement().isEqualTo(zoneRpm(null, "el7", "z1", "z2"));
        param.setZoneRpmList(new ArrayList<>());
        // For id 2, never saved, and a param with no OS, the empty list stays empty and nothing
        // throws.
        ClusterOperationUtils.fitOldUpgradePathParam(param, 2L);
        assertThat(param.getZoneRpmList()).isEmpty();
    }

    @Test
    void upgradeParameterChecksRejectMissingParts() {
        String entry = "{\"packageOperatingSystem\":\"el8\",\"zoneNameList\":[\"z1\"]}";
        // Each input fails with COMMON_ILLEGAL_ARGUMENT: a JSON null, text that is not JSON, no
        // destVersion, an empty entry list, an entry without an OS, and one without zones.
        List.of("null", "not json", "{\"zoneRpmList\":[" + entry + "]}",
                "{\"destVersion\":\"4.3.0.0\",\"zoneRpmList\":[]}",
                "{\"destVersion\":\"4.3.0.0\",\"zoneRpmList\":[{\"packageOperatingSystem\":\"el8\"}]}",
                "{\"destVersion\":\"4.3.0.0\",\"zoneRpmList\":[{\"zoneNameList\":[\"z1\"]}]}").forEach(json ->
                illegal(ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                        () -> ClusterOperationUtils.validateAndParseUpgradeParam(json)));

        UpgradeObClusterParam param = new UpgradeObClusterParam();
        // An empty param is rejected, and so is one whose only entry has an OS but no file name
        // while destVersion is unset.
        illegal(ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                () -> ClusterOperationUtils.checkAndFitUpgradeObClusterParam(param));
        param.setZoneRpmList(List.of(zoneRpm(null, "el8", "z1")));
        illegal(ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                () -> ClusterOperationUtils.checkAndFitUpgradeObClusterParam(param));
        // A zone entry with neither file name nor OS fails the OS check.
        illegal(ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                () -> ClusterOperationUtils.checkUpgradeZonePackageOS(zoneRpm(null, null, "z1")));
    }

    @Test
    void upgradeNodesSkipTheStartAndEndAtTheDestination() {
        ObUpgradeVersion c = step("4.2.0.0", true);
        c.setWhenComeFrom(List.of(new ObVersion("4.0.0.0")));
        List<ObUpgradeVersion> route = List.of(step("4.0.0.0", false), step("4.1.0.0", false), c,
                step("4.3.0.0", true));

        List<UpgradeNode> nodes = ClusterOperationUtils.buildUpgradeNodes(route, new ObVersion("4.0.0.0-9"),
                new ObVersion("4.3.0.0-2"));

        assertThat(nodes).extracting(UpgradeNode::getObVersion, UpgradeNode::isDirectUpgrade,
                UpgradeNode::isReplaceBinary).containsExactly(tuple("4.1.0.0", false, false),
                tuple("4.2.0.0", true, true), tuple("4.3.0.0-2", true, true));
        // An empty route throws IndexOutOfBoundsException rather than returning no nodes.
        assertThatThrownBy(() -> ClusterOperationUtils.buildUpgradeNodes(List.of(), VERSION, VERSION))
                .isInstanceOf(IndexOutOfBoundsException.class);
    }

    @Test
    void binaryIsRequiredByTheFlagAndItsVersionRules() {
        ObVersion start = new ObVersion("4.0.0.0-9");
        ObUpgradeVersion next = step("4.3.0.0-2", false);
        ObUpgradeVersion current = step("4.2.0.0", false);
        current.setWhenComeFrom(List.of(start));
        // With requireFromBinary false the answer is false whatever the version lists say.
        assertThat(ClusterOperationUtils.isBinaryRequired(start, current, next)).isFalse();

        current.setRequireFromBinary(true);
        assertThat(ClusterOperationUtils.isBinaryRequired(start, current, next)).isTrue();
        current.setWhenComeFrom(List.of(new ObVersion("4.0.0.0-8")));
        assertThat(ClusterOperationUtils.isBinaryRequired(start, current, next)).isFalse();
        current.setWhenComeFrom(List.of(new ObVersion("3.2.0.0"), new ObVersion("4.0.0.0")));
        assertThat(ClusterOperationUtils.isBinaryRequired(start, current, next)).isTrue();

        current.setWhenComeFrom(List.of());
        current.setWhenUpgradedTo(List.of(new ObVersion("4.3.0.0")));
        assertThat(ClusterOperationUtils.isBinaryRequired(start, current, next)).isTrue();
        current.setWhenUpgradedTo(List.of(new ObVersion("4.4.0.0")));
        assertThat(ClusterOperationUtils.isBinaryRequired(start, current, next)).isFalse();
        assertThat(ClusterOperationUtils.isBinaryRequired(start, current, null)).isTrue();
        current.setWhenUpgradedTo(List.of());
        assertThat(ClusterOperationUtils.isBinaryRequired(start, current, next)).isTrue();
    }

    @Test
    void createParameterIsFilledJudgedForStandaloneAndItsOsChecked() {
        // Multi-cluster mode with current cluster id 5 pairs every obproxy id with 5.
        properties.put("ocp.multi-cluster.enabled", "true");
        properties.put("ocp.multi-cluster.current-cluster-id", "5");
        CreateObClusterParam param = new CreateObClusterParam();
        param.setRpmName(PKG + X86_EL7);
        // z2 brings its own LSE-style aarch64 file and an explicit el9; z1 brings nothing and
        // inherits the param's x86 el7 file.
        ObZoneParam own = zoneParam("z2", List.of(2L, 3L), PKG + LSE_ARM_EL8);
        own.setPackageOperatingSystem("el9");
        param.setZones(List.of(zoneParam("z1", List.of(1L), null), own));
        param.setObproxyClusterIds(List.of(11L, 12L));

        ClusterOperationUtils.fitCreateObClusterParam(param);

        // The full version is parsed from the param's file name, and attributes carry only its
        // install, data and log paths.
        assertThat(param.getFullVersion()).isEqualTo("4.2.1.0-" + BUILD);
        assertThat(param.getAttributes()).isEqualTo(ClusterAttributes.builder().installPath(param.getInstallPath())
                .dataDiskPath(param.getDataDiskPath()).logDiskPath(param.getLogDiskPath()).build());
        // Architecture and OS come from the file name unless given, so z2 keeps el9 over its
        // file's el8.
        assertThat(param.getZones()).extracting(ObZoneParam::getRpmName, ObZoneParam::getArchitecture,
                ObZoneParam::getPackageOperatingSystem).containsExactly(tuple(PKG + X86_EL7, "x86_64", "el7"),
                tuple(own.getRpmName(), "aarch64", "el9"));
        assertThat(param.getObproxyClusterKeyList())
                .containsExactly(McObproxyClusterKey.of(5L, 11L), McObproxyClusterKey.of(5L, 12L));
        // Three observers, one in z1 plus two in z2; two zones rule out standalone, one zone with
        // one server allows it.
        assertThat(ClusterOperationUtils.countObserversFromParam(param)).isEqualTo(3);
        assertThat(ClusterOperationUtils.isValidCreateParamForStandalone(param)).isFalse();
        param.setZones(List.of(param.getZones().get(0)));
        assertThat(ClusterOperationUtils.isValidCreateParamForStandalone(param)).isTrue();
        assertThat(ClusterOperationUtils.isObSupportStandalone("4.0.0.0-" + BUILD)).isFalse();
        // With the OS list property unset any OS passes; once set to el7, blank, el8, only listed
        // entries pass and the blank item does not stop el8 matching.
        ClusterOperationUtils.validatePackageOperatingSystem("el9");
        properties.put("ocp.software.package.operating-systems", "el7, ,el8");
        ClusterOperationUtils.validatePackageOperatingSystem("el8");
        illegal(ErrorCodes.COMMON_ILLEGAL_ARGUMENT, () -> ClusterOperationUtils.validatePackageOperatingSystem("el9"));

        param.setZones(List.of(zoneParam("z1", List.of(1L), null)));
        param.setRpmName(null);
        // With no file name on either the param or its zone, filling fails.
        illegal(ErrorCodes.COMMON_ILLEGAL_ARGUMENT, () -> ClusterOperationUtils.fitCreateObClusterParam(param));
    }

    @Test
    void addedZonesTakeTheDefaultOsAndTheClustersSingleArchitecture() {
        AddZoneParam blank = addZone(null, " ");
        AddZoneParam given = addZone("aarch64", "el8");
        ObClusterEntity cluster = cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        // Setting z2 to x86_64 leaves the cluster with one architecture for blank zones to
        // inherit.
        cluster.getZones().get(1).setArchitecture("x86_64");

        ClusterOperationUtils.fitAddZoneParam(List.of(blank, given), cluster);

        // A blank OS defaults to el7 and a missing architecture takes the cluster's; given values
        // stay, even an aarch64 that differs from the cluster.
        assertThat(blank).isEqualTo(addZone("x86_64", "el7"));
        assertThat(given).isEqualTo(addZone("aarch64", "el8"));
        AddZoneParam mixed = addZone("", null);
        illegal(ErrorCodes.COMMON_ILLEGAL_ARGUMENT, () ->
                ClusterOperationUtils.fitAddZoneParam(List.of(mixed), cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING)));
        // The default cluster mixes x86_64 and aarch64, so the empty architecture is rejected, yet
        // the OS was already set to el7 before the throw.
        assertThat(mixed.getPackageOperatingSystem()).isEqualTo("el7");
    }

    @Test
    void passwordHashVersionGateConfigAddressAndHostAvailability() {
        // Empty input gives an empty hash; otherwise the result is an asterisk and 40 lowercase
        // hex digits, and null throws NullPointerException.
        assertThat(ClusterOperationUtils.getObPasswordHashing("")).isEmpty();
        assertThat(ClusterOperationUtils.getObPasswordHashing("password"))
                .isEqualTo("*2470c0c06dee42fd1618bb99005adca2ec9d1e19");
        assertThatThrownBy(() -> ClusterOperationUtils.getObPasswordHashing(null))
                .isInstanceOf(NullPointerException.class);

        assertThat(List.of("4.4.2.0", "4.4.2.1", "4.5.0.0", "4.6.1.0", "4.6.2.0"))
                .map(ClusterOperationUtils::versionSupportProtectionMode)
                .containsExactly(false, true, false, false, true);

        properties.put("ocp.ob.config-server.address", "http://127.0.0.1:8080/services");
        VpcEntity vpc = new VpcEntity();
        vpc.setId(2L);
        vpc.setConfigServerUrl("http://localhost:9090/config");
        // Lookup order: a context CONFIG_ADDRESS wins, then a VPC's own URL, except for VPC id 1,
        // which gets the property address despite having a URL.
        assertThat(ClusterOperationUtils.getConfigAddress(context, vpc)).isEqualTo("http://localhost:9090/config");
        vpc.setId(1L);
        assertThat(ClusterOperationUtils.getConfigAddress(context, vpc)).isEqualTo("http://127.0.0.1:8080/services");
        context.put(ContextKey.CONFIG_ADDRESS, "http://localhost:7070/given");
        assertThat(ClusterOperationUtils.getConfigAddress(context, vpc)).isEqualTo("http://localhost:7070/given");

        // AVAILABLE and ONLINE count as available; OFFLINE and null do not.
        assertThat(new HostStatus[] {HostStatus.AVAILABLE, HostStatus.ONLINE, HostStatus.OFFLINE, null})
                .extracting(ClusterOperationUtils::isHostAvailable).containsExactly(true, true, false, false);
    }

    @Test
    void standaloneClustersNeedATransitionPackage() {
        store(FileType.OB_SERVER_INSTALL_PACKAGE, PKG + X86_EL7);
        // The transition package is matched on OS as well, so the el7 file is found and el8 is
        // not.
        assertThat(ClusterOperationUtils.getStandaloneToDistributedRpm(VERSION, "x86_64", "el7"))
                .isEqualTo(PKG + X86_EL7);
        OcpException missing = illegal(ErrorCodes.FILE_PACKAGE_NOT_EXIST,
                () -> ClusterOperationUtils.getStandaloneToDistributedRpm(VERSION, "x86_64", "el8"));
        // The error text names package, version and architecture plus the first five digits of
        // BUILD, 10000, but not the OS.
        assertThat(missing.getArgs()).containsExactly("[name=" + PKG
                + ", version=4.2.1.0, architecture=x86_64, buildNumber(first5digits)=10000]");

        ObClusterEntity cluster = cluster(ClusterMode.STANDALONE);
        cluster.getZones().get(0).setPackageOperatingSystem("el7");
        // z1's own OS, el7, takes precedence over the el8 argument, so this passes; with it
        // cleared the check falls back to el8 and fails.
        ClusterOperationUtils.validStandaloneToDistributedRpmExists(cluster, "el8");
        cluster.getZones().get(0).setPackageOperatingSystem(null);
        illegal(ErrorCodes.FILE_PACKAGE_NOT_EXIST,
                () -> ClusterOperationUtils.validStandaloneToDistributedRpmExists(cluster, "el8"));
        cluster.setClusterMode(ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        // A non-standalone cluster needs no transition package, so the check passes.
        ClusterOperationUtils.validStandaloneToDistributedRpmExists(cluster, "el8");
    }

    @Test
    void degradedTenantOfTheClusterFailsTheArbitrationCheck() {
        ObClusterEntity cluster = cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        // With no arbitration service the check passes at once.
        ClusterOperationUtils.checkNotDegradedTenant(cluster);
        ArbitrationServiceEntity service = new ArbitrationServiceEntity();
        service.setId(3L);
        cluster.setArbitrationService(service);
        ObClusterEntity other = cluster(ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        other.setId(2L);
        arbitration.addDegradedTenant(3L, tenant("t0", other));
        // The degraded tenant belongs to a cluster that differs from this one only in id, so it
        // does not count.
        ClusterOperationUtils.checkNotDegradedTenant(cluster);

        arbitration.addDegradedTenant(3L, tenant("t1", cluster));
        OcpException e = unexpected(ErrorCodes.ARBITRATION_CLUSTER_HAVE_DEGRADED_TENANT,
                () -> ClusterOperationUtils.checkNotDegradedTenant(cluster));
        // Args are the cluster name and the degraded tenant's name.
        assertThat(e.getArgs()).containsExactly("c1", "t1");
    }

    private static OcpException illegal(ErrorCodes code, ThrowingCallable call) {
        return failure(IllegalArgumentException.class, code, call);
    }

    private static OcpException unexpected(ErrorCodes code, ThrowingCallable call) {
        return failure(UnexpectedException.class, code, call);
    }

    /**
     * The isNotNull check fails the test when no exception of the given type comes back; the code
     * must match exactly, and the exception is returned for argument checks.
     */
    private static OcpException failure(Class<? extends OcpException> type, ErrorCodes code, ThrowingCallable call) {
        OcpException e = catchThrowableOfType(type, call);
        assertThat(e).isNotNull();
        assertThat(e.getErrorCode()).isEqualTo(code);
        return e;
    }

    /**
     * Helpers leave maps in the context as JSON text; this turns a key's value back into a map.
     */
    private Map<String, Object> read(ContextKey key) {
        return MapUtils.toMap(context.get(key), String.class, Object.class);
    }

    /**
     * Metadata is filled from RpmParser's reading of each file name, so names must follow the
     * parsed pattern.
     */
    private void store(FileType type, String... fileNames) {
        for (String fileName : fileNames) {
            RpmPackageInfo info = RpmParser.parse(fileName);
            SoftwarePackageMeta meta = new SoftwarePackageMeta();
            meta.setFileName(fileName);
            meta.setType(type);
            meta.setName(info.getName());
            meta.setVersion(info.getVersion());
            meta.setBuildNumber(info.getBuildNumber());
            meta.setOperatingSystem(info.getOperatingSystem());
            meta.setArchitecture(info.getArchitecture());
            packages.add(meta);
        }
    }

    private static ObClusterEntity cluster(ClusterMode mode) {
        List<ObServerEntity> servers = new ArrayList<>(List.of(server(7L, ObServerInnerStatus.ACTIVE)));
        return ObClusterEntity.builder().id(1L).name("c1").obClusterId(1001L).obVersion("4.2.1.0").clusterMode(mode)
                .zones(new ArrayList<>(List.of(zone("z1", "x86_64"), zone("z2", "aarch64")))).servers(servers).build();
    }

    private static ObServerEntity server(Long hostId, ObServerInnerStatus status) {
        // Version text follows the server format: version, underscore, build, then extra text that
        // the version parsing drops.
        return ObServerEntity.builder().hostId(hostId).innerStatus(status)
                .version("4.2.1.0_" + BUILD + "-3d4ef2a(Sep 28 2023 07:12:31)").build();
    }

    private static ObZoneEntity zone(String name, String architecture) {
        ObZoneEntity zone = new ObZoneEntity();
        zone.setName(name);
        zone.setArchitecture(architecture);
        return zone;
    }

    private static ObZoneParam zoneParam(String name, List<Long> servers, String rpmName) {
        ObZoneParam zone = new ObZoneParam();
        zone.setName(name);
        zone.setServers(servers);
        zone.setRpmName(rpmName);
        return zone;
    }

    private static AddZoneParam addZone(String architecture, String os) {
        AddZoneParam param = new AddZoneParam();
        param.setArchitecture(architecture);
        param.setPackageOperatingSystem(os);
        return param;
    }

    private static UpgradeZoneRpm zoneRpm(String rpmName, String os, String... zones) {
        UpgradeZoneRpm zoneRpm = new UpgradeZoneRpm();
        zoneRpm.setRpmName(rpmName);
        zoneRpm.setPackageOperatingSystem(os);
        zoneRpm.setZoneNameList(List.of(zones));
        return zoneRpm;
    }

    /**
     * requireFromBinary mirrors the direct flag, so tests that need the two apart set it
     * separately.
     */
    private static ObUpgradeVersion step(String version, boolean direct) {
        ObUpgradeVersion step = new ObUpgradeVersion();
        step.setVersion(new ObVersion(version));
        step.setDirectUpgrade(direct);
        step.setRequireFromBinary(direct);
        return step;
    }

    private static ServerIdentify identify(String ip, int port, int sqlPort) {
        return ServerIdentify.builder().ip(ip).port(port).sqlPort(sqlPort).build();
    }

    private static ObTenantMinTableScn scn(long value) {
        ObTenantMinTableScn scn = new ObTenantMinTableScn();
        scn.setMinSysTableScn(value);
        return scn;
    }

    private static PackageInfo packageInfo(String name, String version, String buildNumber) {
        PackageInfo info = new PackageInfo();
        info.setName(name);
        info.setVersion(version);
        info.setBuildNumber(buildNumber);
        return info;
    }

    private static ObTenantEntity tenant(String name, ObClusterEntity cluster) {
        ObTenantEntity tenant = new ObTenantEntity();
        tenant.setName(name);
        tenant.setObCluster(cluster);
        return tenant;
    }
}
