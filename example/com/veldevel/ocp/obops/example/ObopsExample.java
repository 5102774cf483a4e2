/*
 * Starts the library the way a host application does: a Spring context that picks up the library's
 * own components and registers the stand-ins from stubs/ for the host's services, then runs three
 * jobs on input built here and prints their results.
 */
package com.veldevel.ocp.obops.example;

import com.veldevel.ocp.compute.host.InMemoryHostOperationService;
import com.veldevel.ocp.compute.host.LocalRemoteExecutorFactory;
import com.veldevel.ocp.core.constant.file.FileType;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.core.metadb.repo.compute.softwarepackage.InMemorySoftwarePackageMetaRepository;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.metadb.repo.ob.repository.InMemoryObJvmEnvConfigRepository;
import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.core.task.common.ContextKey;
import com.veldevel.ocp.core.util.rpm.RpmUtils;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.obops.arbitration.InMemoryArbitrationOperationHandler;
import com.veldevel.ocp.obops.cluster.ClusterDaoManager;
import com.veldevel.ocp.obops.cluster.InMemoryClusterDaoManager;
import com.veldevel.ocp.obops.cluster.InMemoryObDepCompatService;
import com.veldevel.ocp.obops.cluster.helper.ClusterOperationUtils;
import com.veldevel.ocp.obops.resource.model.AllTenantPartitionStats;
import com.veldevel.ocp.obops.resource.model.PartitionSubLeveledStats;
import com.veldevel.ocp.obops.tenant.ObTenantOperationChecker;
import com.veldevel.ocp.obops.tenant.model.ObTenantPreCheckResult;
import com.veldevel.ocp.obsdk.operator.InMemoryTenantOperator;
import com.veldevel.ocp.obsdk.operator.resource.model.ObGvDatabase;
import com.veldevel.ocp.obsdk.operator.resource.model.ObPartition;
import com.veldevel.ocp.obsdk.operator.resource.model.ObPartitionReplica;
import com.veldevel.ocp.obsdk.operator.resource.model.ObTable;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLogStreamStat;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLsRole;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObTenant;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;
import com.veldevel.ocp.storage.softwarepackage.InMemorySoftwarePackageService;
import com.veldevel.ocp.storage.softwarepackage.model.SoftwarePackageMeta;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.lang3.tuple.Pair;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

public class ObopsExample {

    public static void main(String[] args) {
        try (AnnotationConfigApplicationContext context = startHost()) {
            printRpmContext(context.getBean(InMemorySoftwarePackageService.class));
            printSwitchoverPreCheck();
            printPartitionStats();
        }
    }

    /**
     * The host's part: its settings, the library's components and its own services.
     */
    private static AnnotationConfigApplicationContext startHost() {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.getEnvironment().getPropertySources().addFirst(new MapPropertySource("host",
                Map.of("ocp.ob.arm.lse-supported", "false")));
        context.scan("com.veldevel.ocp");
        context.registerBean(InMemorySoftwarePackageService.class);
        context.registerBean(InMemorySoftwarePackageMetaRepository.class);
        context.registerBean(InMemoryHostOperationService.class);
        context.registerBean(LocalRemoteExecutorFactory.class);
        context.registerBean(InMemoryObDepCompatService.class);
        context.registerBean(InMemoryObJvmEnvConfigRepository.class);
        context.registerBean(InMemoryArbitrationOperationHandler.class);
        InMemoryClusterDaoManager clusterStore = new InMemoryClusterDaoManager();
        context.registerBean(InMemoryClusterDaoManager.class, () -> clusterStore);
        context.registerBean(ClusterDaoManager.class, clusterStore::asClusterDaoManager);
        context.refresh();
        return context;
    }

    private static void printRpmContext(InMemorySoftwarePackageService packages) {
        ObServerEntity server = new ObServerEntity();
        server.setVersion("4.2.1.0_100000102023092807-7c5d7b5f(Sep 28 2023 10:00:00)");
        ObClusterEntity cluster = new ObClusterEntity();
        cluster.setName("c1");
        cluster.setClusterMode(ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        cluster.getServers().add(server);
        Map<String, Pair<String, String>> zone2OsAndArch = new TreeMap<>();
        zone2OsAndArch.put("zone1", Pair.of("el7", "x86_64"));
        zone2OsAndArch.put("zone2", Pair.of("el8", "aarch64"));
        // The store holds the libs and utils packages that go with each zone's main package.
        ObVersion version = ClusterOperationUtils.getFullVersionFromObServer(cluster);
        zone2OsAndArch.values().forEach(osAndArch -> {
            String main = ClusterOperationUtils.getRpmName(version, osAndArch.getRight(), "enterprise",
                    osAndArch.getLeft());
            addPackage(packages, RpmUtils.getOceanbaseLibs(main, "enterprise"));
            addPackage(packages, RpmUtils.getOceanbaseUtils(main, "enterprise"));
        });

        Context context = new Context();
        ClusterOperationUtils.setRpmContext(cluster, zone2OsAndArch, "enterprise", context);
        System.out.println("== package names per zone (version " + version.getFullVersion() + ")");
        System.out.println(ContextKey.MIX_RPM_NAMES + " = " + context.get(ContextKey.MIX_RPM_NAMES));
        System.out.println(ContextKey.DEP_RPM_NAMES + " = " + context.get(ContextKey.DEP_RPM_NAMES));
    }

    private static void addPackage(InMemorySoftwarePackageService packages, String fileName) {
        SoftwarePackageMeta meta = new SoftwarePackageMeta();
        meta.setFileName(fileName);
        meta.setType(FileType.OB_SERVER_INSTALL_PACKAGE);
        packages.add(meta);
    }

    private static void printSwitchoverPreCheck() {
        ObClusterEntity standbyCluster = new ObClusterEntity();
        standbyCluster.setName("standby-cluster");
        standbyCluster.setStatus(ObClusterStatus.RUNNING);
        ObTenantEntity standby = new ObTenantEntity();
        standby.setId(11L);
        standby.setName("t1");
        standby.setObTenantId(1002L);
        standby.setRole(TenantRole.STANDBY);
        standby.setStatus(TenantStatus.MODIFYING);
        standby.setObCluster(standbyCluster);
        ObTenant obTenant = new ObTenant();
        obTenant.setTenantName("t1");
        obTenant.setLocked(true);
        InMemoryTenantOperator tenantOperator = new InMemoryTenantOperator();
        tenantOperator.setLogStreamStats(1002L, List.of(logStream(1L, ObLsRole.LEADER),
                logStream(1001L, ObLsRole.FOLLOWER)));

        ObTenantPreCheckResult result = ObTenantOperationChecker.initPreCheckResult(standby);
        ObTenantOperationChecker.checkClusterStatusEquals(result, standbyCluster, ObClusterStatus.RUNNING);
        ObTenantOperationChecker.checkTenantRoleEquals(result, standby, TenantRole.STANDBY);
        ObTenantOperationChecker.checkTenantStatusEquals(result, standby, TenantStatus.NORMAL);
        ObTenantOperationChecker.checkTenantLsHasLeader(result, tenantOperator, standby);
        ObTenantOperationChecker.checkTenantNotLock(result, obTenant);
        System.out.println("== switchover pre-check of tenant " + result.getName() + ": valid=" + result.isValid());
        result.getCheckResults().forEach(item ->
                System.out.println(item.getErrorCode() + ": " + item.getErrorMessage()));
    }

    private static ObLogStreamStat logStream(Long lsId, ObLsRole role) {
        ObLogStreamStat stat = new ObLogStreamStat();
        stat.setLsId(lsId);
        stat.setRole(role);
        return stat;
    }

    private static void printPartitionStats() {
        AllTenantPartitionStats stats = new AllTenantPartitionStats();
        stats.setTenantName("t1");
        ObGvDatabase obDatabase = new ObGvDatabase();
        obDatabase.setDatabaseId(500001L);
        obDatabase.setDatabaseName("sales");
        stats.addDatabase(obDatabase);
        AllTenantPartitionStats.Database database = stats.databaseByName("sales");
        AllTenantPartitionStats.Tablegroup tablegroup = database.getTablegroups().values().iterator().next();

        AllTenantPartitionStats.Table orders = AllTenantPartitionStats.Table.of(table(500010L, "orders", (byte) 1));
        for (long partId = 0; partId < 2; partId++) {
            ObPartition obPartition = new ObPartition();
            obPartition.setPartId(partId);
            obPartition.setPartName("p" + partId);
            orders.addObPartition(obPartition);
            for (int replica = 0; replica < 3; replica++) {
                orders.addObReplica(replica(partId, 1000 * (partId + 1), 1 << 20, 2 << 20));
            }
        }
        AllTenantPartitionStats.Table index = AllTenantPartitionStats.Table.of(table(500011L, "idx_orders", (byte) 0));
        index.setDataTableId(500010L);
        index.addObReplica(replica(0L, 1000, 1 << 18, 1 << 19));
        tablegroup.addTable(orders);
        tablegroup.addTable(index);

        stats.refreshStats();
        stats.mergeTable();
        System.out.println("== partition statistics (replicas, rows, data bytes, required bytes)");
        print(stats, 0);
    }

    private static ObTable table(Long id, String name, byte partLevel) {
        ObTable obTable = new ObTable();
        obTable.setTableId(id);
        obTable.setTableName(name);
        obTable.setPartLevel(partLevel);
        return obTable;
    }

    private static ObPartitionReplica replica(long partId, long rows, long dataSize, long requiredSize) {
        ObPartitionReplica replica = new ObPartitionReplica();
        replica.setPartitionId(partId);
        replica.setPartId(partId);
        replica.setRowCount(rows);
        replica.setDataSize(dataSize);
        replica.setRequiredSize(requiredSize);
        return replica;
    }

    private static void print(PartitionSubLeveledStats level, int depth) {
        System.out.printf("%s%s %s: %d, %d, %d, %d%n", "  ".repeat(depth), level.type(), level.name(),
                level.getReplicaCount(), level.getRowCount(), level.getDataSize(), level.getRequiredDataSize());
        Map<Long, ? extends PartitionSubLeveledStats> subLevel = level.subLevel();
        if (subLevel != null) {
            new LinkedHashMap<>(new TreeMap<>(subLevel)).values().forEach(child -> print(child, depth + 1));
        }
    }
}
