/*
 * Static helpers for cluster tasks: they derive host-service names, probe whether old server ports
 * still answer, build per-zone install package file names and record them as JSON maps in the task
 * Context, fill defaults into create, upgrade and add-zone parameters, and turn an upgrade route
 * into ordered upgrade nodes. The Context keys MIX_RPM_NAMES, DEP_RPM_NAMES and MIX_OBS_RPM are
 * the state shared with later task steps; each setRpmContext variant writes the main names first
 * and then derives DEP_RPM_NAMES from those same names. Parameter "fit" methods are meant to run
 * before the context builders, because those builders read the zone package name, architecture and
 * OS that fitting fills in. Services are looked up per call through BeanUtils, so the class holds
 * no state of its own.
 */
package com.veldevel.ocp.obops.cluster.helper;

import static com.veldevel.ocp.core.util.ExceptionUtils.require;
import static com.veldevel.ocp.core.util.ExceptionUtils.unExpected;

import com.google.common.hash.Hashing;
import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.common.util.MapUtils;
import com.veldevel.ocp.compute.host.HostOperationService;
import com.veldevel.ocp.compute.host.RemoteExecutorFactory;
import com.veldevel.ocp.core.config.OcpClusterProperty;
import com.veldevel.ocp.core.constant.OcpConstant;
import com.veldevel.ocp.core.constant.compute.Architecture;
import com.veldevel.ocp.core.constant.compute.HostStatus;
import com.veldevel.ocp.core.constant.compute.LseMark;
import com.veldevel.ocp.core.constant.file.FileType;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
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
import com.veldevel.ocp.core.util.ContextUtils;
import com.veldevel.ocp.core.util.ExceptionUtils;
import com.veldevel.ocp.core.util.rpm.RpmPackageInfo;
import com.veldevel.ocp.core.util.rpm.RpmParser;
import com.veldevel.ocp.core.util.rpm.RpmUtils;
import com.veldevel.ocp.core.version.ob.ObUpgradeVersion;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.executor.executor.AgentExecutor;
import com.veldevel.ocp.executor.model.compute.CheckPortConnectItem;
import com.veldevel.ocp.executor.model.compute.CheckPortConnectResult;
import com.veldevel.ocp.executor.model.compute.request.CheckPortConnectRequest;
import com.veldevel.ocp.executor.model.pkg.PackageInfo;
import com.veldevel.ocp.obops.arbitration.ArbitrationOperationHandler;
import com.veldevel.ocp.obops.cluster.ClusterDaoManager;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;
import com.veldevel.ocp.obops.cluster.model.ServerIdentify;
import com.veldevel.ocp.obops.cluster.param.AddZoneParam;
import com.veldevel.ocp.obops.cluster.param.CreateObClusterParam;
import com.veldevel.ocp.obops.cluster.param.ObZoneParam;
import com.veldevel.ocp.obops.common.model.UpgradeNode;
import com.veldevel.ocp.obops.common.param.UpgradeObClusterParam;
import com.veldevel.ocp.obops.common.param.UpgradeZoneRpm;
import com.veldevel.ocp.obsdk.operator.ClusterOperator;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServerInnerStatus;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObTenantMinTableScn;
import com.veldevel.ocp.obsdk.util.ObSdkUtils;
import com.veldevel.ocp.storage.softwarepackage.SoftwarePackageService;
import com.veldevel.ocp.storage.softwarepackage.model.SoftwarePackageMeta;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.tuple.Pair;

@Slf4j
public class ClusterOperationUtils {
    /**
     * Fixed package name used only by buildRpmPackageInfo; unlike getRpmName it ignores edition
     * when choosing the name.
     */
    private static final String PACKAGE_NAME = "oceanbase";

    /**
     * Delegates to the name/id overload, so entity-based and raw-value callers produce the same
     * "name:id" key.
     */
    public static String buildHostServiceName(ObClusterEntity entity) {
        return buildHostServiceName(entity.getName(), entity.getObClusterId());
    }

    /**
     * Produces "name:id", for example cluster "c1" with id 1001 gives "c1:1001"; the two parse
     * methods below split on the first colon, so they round-trip only when the cluster name itself
     * has no colon.
     */
    public static String buildHostServiceName(String clusterName, Long obClusterId) {
        return String.format("%s:%s", clusterName, obClusterId);
    }

    /**
     * Returns true as soon as any tenant reports a minimum sys table SCN above zero; an empty
     * tenant list yields false.
     */
    public static boolean isStandbySynchronized(ClusterOperator operator) {
        List<ObTenantMinTableScn> obTenantMinTableScns = operator.listObTenantTableScn();
        return obTenantMinTableScns.stream().anyMatch(t -> t.getMinSysTableScn() > 0);
    }

    /**
     * Inverse of buildHostServiceName for the name part: "c1:1001" gives "c1".
     */
    public static String getClusterNameFromHostServiceName(String hostServiceName) {
        return hostServiceName.split(":")[0];
    }

    /**
     * Reads the second colon-separated field as a long, so "c1:1001" gives 1001; input without a
     * colon or with a non-numeric id throws.
     */
    public static long getObClusterIdFromHostServiceName(String hostServiceName) {
        return Long.parseLong(hostServiceName.split(":")[1]);
    }

    public static void checkNotExistsObServerPortsAlive(Long hostId, List<ServerIdentify> serverList) {
        // Nothing to probe, so an empty or null list passes without contacting any agent.
        if (CollectionUtils.isEmpty(serverList)) {
            return;
        }
        log.info("begin check not exists ob server ports alive, hostId:{}, serverList:{}", hostId, serverList);
        RemoteExecutorFactory remoteExecutorFactory = BeanUtils.getBean(RemoteExecutorFactory.class);
        // The probe runs from the agent on the given host, so results reflect reachability from
        // that host rather than from this process.
        AgentExecutor executor = remoteExecutorFactory.createAgentExecutor(hostId);
        CheckPortConnectRequest request = new CheckPortConnectRequest();
        // Each server contributes one item carrying both its RPC port and its SQL port, so a
        // per-item port list holds two entries.
        serverList.forEach(server -> request.put(CheckPortConnectItem.builder()
                .ip(server.getIp())
                .portList(Arrays.asList(server.getPort(), server.getSqlPort()))
                .build()));
        CheckPortConnectResult result = executor.checkNetworkConnect(request);
        log.info("success to check not exists ob server ports alive, result:{}", result);
        // When every port is unreachable the check passes; otherwise the alive set is rebuilt from
        // the failed list below.
        if (!result.isAllNotConnectable()) {
            List<CheckPortConnectItem> failedList = result.getFailedList();
            List<String> serverIpList = serverList.stream()
                    .map(ServerIdentify::getIp)
                    .collect(Collectors.toList());
            List<String> failedIpList = failedList.stream()
                    .map(CheckPortConnectItem::getIp)
                    .collect(Collectors.toList());
            // Servers that appear in the failed list are dropped from the candidate list, leaving
            // only servers the result did not report as failed.
            serverIpList.removeAll(failedIpList);
            // Failed items listing fewer than two ports are added back, because with two ports per
            // item at least one of that server's ports was not reported as failed.
            List<String> aliveIpList = failedList.stream()
                    .filter(item -> item.getPortList().size() < 2)
                    .map(CheckPortConnectItem::getIp)
                    .collect(Collectors.toList());
            serverIpList.addAll(aliveIpList);
            // Raises the error listing the remaining IPs unless the rebuilt list is empty; for
            // example two servers where one failed item reports one port leaves that IP and fails
            // the check.
            ExceptionUtils.unExpected(serverIpList.size() == 0,
                    ErrorCodes.OB_CLUSTER_FAILOVER_ALIVE_OB_SERVER_PROCESS_EXISTS, serverIpList);
        }
    }

    /**
     * Treats both AVAILABLE and ONLINE as usable; every other status, including null, counts as
     * unavailable.
     */
    public static boolean isHostAvailable(HostStatus status) {
        return HostStatus.AVAILABLE == status || HostStatus.ONLINE == status;
    }

    /**
     * Builds the install package descriptor from the short version and build number, choosing the
     * package name from edition and falling back to the default OS when none is given, then lets
     * the shared overload finish the file name.
     */
    public static String getRpmName(ObVersion obVersion, String arch, String edition, String packageOperatingSystem) {
        RpmPackageInfo rpmPackageInfo = RpmPackageInfo.builder()
                .name(RpmUtils.getObPackageName(edition))
                .version(obVersion.getShortVersion())
                .buildNumber(String.valueOf(obVersion.getBuildNumber()))
                .operatingSystem(StringUtils.isNotEmpty(packageOperatingSystem) ? packageOperatingSystem :
                        RpmUtils.getDefaultOs())
                .architecture(arch)
                .type(FileType.OB_SERVER_INSTALL_PACKAGE)
                .build();
        return getRpmName(rpmPackageInfo);
    }

    /**
     * Same construction as getRpmName but with the AI package name and file type and no edition
     * input; used for shared-storage clusters.
     */
    public static String getAiRpmName(ObVersion obVersion, String arch, String packageOperatingSystem) {
        RpmPackageInfo rpmPackageInfo = RpmPackageInfo.builder()
                .name(RpmUtils.getAiPackageName())
                .version(obVersion.getShortVersion())
                .buildNumber(String.valueOf(obVersion.getBuildNumber()))
                .operatingSystem(StringUtils.isNotEmpty(packageOperatingSystem) ? packageOperatingSystem :
                        RpmUtils.getDefaultOs())
                .architecture(arch)
                .type(FileType.OB_AI_SERVER_INSTALL_PACKAGE)
                .build();
        return getRpmName(rpmPackageInfo);
    }

    /**
     * Mutates the passed descriptor: on ARM, when the platform does not support LSE, it is marked
     * NON_LSE before the file name is produced, so the returned name and the caller's object both
     * reflect that mark.
     */
    public static String getRpmName(RpmPackageInfo rpmPackageInfo) {
        if (StringUtils.equals(Architecture.ARM.getArchitecture(), rpmPackageInfo.getArchitecture())) {
            PropertyManager propertyManager = BeanUtils.getBean(PropertyManager.class);
            if (!propertyManager.isArmLseSupported()) {
                rpmPackageInfo.setLseMark(LseMark.NON_LSE);
            }
        }
        return rpmPackageInfo.getFileName();
    }

    /**
     * Prefers the build version reported by the first listed server, since it carries the build
     * number; with no servers it falls back to the version string stored on the cluster.
     */
    public static ObVersion getFullVersionFromObServer(ObClusterEntity entity) {
        if (!CollectionUtils.isEmpty(entity.getServers())) {
            String buildVersion = entity.getServers().get(0).getVersion();
            return ObVersion.fromBuildVersion(buildVersion);
        }
        return new ObVersion(entity.getObVersion());
    }

    /**
     * Map values are pairs of (OS, architecture); the left side is the OS and the right side is
     * the architecture, which is why the calls below pass getRight() before getLeft() where the
     * parameter order is architecture then OS.
     */
    public static void setRpmContext(ObClusterEntity cluster, Map<String, Pair<String, String>> zone2OsAndArch,
            String edition, Context context) {
        ObVersion obVersion = getFullVersionFromObServer(cluster);
        Map<String, String> zone2Rpm = new HashMap<>();
        // Cluster mode picks the package family for every zone: standalone clusters need the
        // transition package, shared-storage clusters the AI package, and all others the edition
        // package.
        boolean isStandalone = ClusterMode.STANDALONE.equals(cluster.getClusterMode());
        boolean isSharedStorage = ClusterMode.DISTRIBUTED_SHARED_STORAGE.equals(cluster.getClusterMode());
        zone2OsAndArch.forEach((k, v) -> {
            String rpm;
            if (isStandalone) {
                rpm = ClusterOperationUtils.getStandaloneToDistributedRpm(obVersion, v.getRight(), v.getLeft());
            } else if (isSharedStorage) {
                rpm = ClusterOperationUtils.getAiRpmName(obVersion, v.getRight(), v.getLeft());
            } else {
                rpm = ClusterOperationUtils.getRpmName(obVersion, v.getRight(), edition, v.getLeft());
            }
            zone2Rpm.put(k, rpm);
        });
        // Written before setDepRpmContext because that step derives dependency names from this
        // same zone map.
        context.put(ContextKey.MIX_RPM_NAMES, JsonUtils.toJsonString(zone2Rpm));
        setDepRpmContext(zone2Rpm, context, edition);
    }

    /**
     * Looks up the backup package already installed on a live server and records, per zone, a
     * matching file for that zone's OS and architecture under MIX_OBS_RPM.
     */
    public static void setBackupRpmContext(ObClusterEntity cluster, Map<String, Pair<String, String>> zone2OsAndArch,
            Context context) {
        Map<String, String> zone2Rpm = new HashMap<>();
        // Only ACTIVE servers are considered, and the first one's host is the one queried below.
        List<Long> hostIdList = cluster.getServers().stream()
                .filter(server -> ObServerInnerStatus.ACTIVE.equals(server.getInnerStatus()))
                .map(ObServerEntity::getHostId)
                .collect(Collectors.toList());

        // With no active server an empty map is stored, which isBackupRpmEmpty later reads as "no
        // backup package".
        if (CollectionUtils.isEmpty(hostIdList)) {
            context.put(ContextKey.MIX_OBS_RPM, JsonUtils.toJsonString(zone2Rpm));
            return;
        }
        HostOperationService hostOperationService = BeanUtils.getBean(HostOperationService.class);
        List<PackageInfo> packageInfos;
        try {
            packageInfos = hostOperationService.getPackageInfo(hostIdList.get(0), "oceanbase-huaweicloud-obs");
        } catch (Exception e) {
            context.put(ContextKey.MIX_OBS_RPM, JsonUtils.toJsonString(zone2Rpm));
            return;
        }
        if (CollectionUtils.isNotEmpty(packageInfos)) {
            SoftwarePackageService softwarePackageService = BeanUtils.getBean(SoftwarePackageService.class);
            PackageInfo packageInfo = packageInfos.get(0);
            String groupByDot = ".";
            // Metas are keyed by "os.arch", for example "el7.x86_64", so each zone can find a file
            // built for its own OS and architecture pair.
            Map<String, List<SoftwarePackageMeta>> softwarePackageMetaMap =
                    softwarePackageService.listPackage(FileType.OB_BACKUP_OBS_INSTALL_PACKAGE,
                            packageInfo.getName(), packageInfo.getVersion(), packageInfo.getBuildNumber())
                            .stream().collect(Collectors.groupingBy(meta ->
                                    meta.getOperatingSystem() + groupByDot + meta.getArchitecture()));
            zone2OsAndArch.forEach((k, v) -> {
                List<SoftwarePackageMeta> softwarePackageMetas =
                        softwarePackageMetaMap.get(v.getLeft() + groupByDot + v.getRight());
                // Every zone must have a matching file; a missing combination raises
                // FILE_META_NOT_FOUND with the zone's (OS, architecture) pair, and the first
                // matching meta is used.
                ExceptionUtils.require(CollectionUtils.isNotEmpty(softwarePackageMetas),
                        ErrorCodes.FILE_META_NOT_FOUND, packageInfo.getName(), v);
                SoftwarePackageMeta softwarePackageMeta = softwarePackageMetas.get(0);
                zone2Rpm.put(k, softwarePackageMeta.getFileName());
            });
        }
        context.put(ContextKey.MIX_OBS_RPM, JsonUtils.toJsonString(zone2Rpm));
    }

    /**
     * Creation variant: when backup support is requested, every zone needs a backup package file
     * for its architecture; otherwise an empty map is stored.
     */
    public static void setBackupRpmContext(CreateObClusterParam param, Context context) {
        Map<String, String> zone2Rpms = new HashMap<>();

        if (param.isSupportObsBackup()) {
            SoftwarePackageService softwarePackageService = BeanUtils.getBean(SoftwarePackageService.class);
            // Grouping here is by architecture only, unlike the cluster variant which also keys on
            // OS, so the first file for that architecture is chosen regardless of OS.
            Map<String, List<SoftwarePackageMeta>> softwarePackageMetaMap =
                    softwarePackageService.listPackageMetas(FileType.OB_BACKUP_OBS_INSTALL_PACKAGE).stream()
                            .collect(Collectors.groupingBy(SoftwarePackageMeta::getArchitecture));

            for (ObZoneParam zone : param.getZones()) {
                List<SoftwarePackageMeta> softwarePackageMetas = softwarePackageMetaMap.get(zone.getArchitecture());
                ExceptionUtils.require(CollectionUtils.isNotEmpty(softwarePackageMetas),
                        ErrorCodes.FILE_META_NOT_FOUND, "oceanbase-huaweicloud-obs",
                        zone.getArchitecture());
                SoftwarePackageMeta softwarePackageMeta = softwarePackageMetas.get(0);
                zone2Rpms.put(zone.getName(), softwarePackageMeta.getFileName());
            }
        }
        context.put(ContextKey.MIX_OBS_RPM, JsonUtils.toJsonString(zone2Rpms));
    }

    /**
     * Empty or absent JSON under MIX_OBS_RPM both count as no backup package to install.
     */
    public static boolean isBackupRpmEmpty(Context context) {
        String rpmNamesJson = ContextUtils.getContextValue(context, ContextKey.MIX_OBS_RPM);
        return MapUtils.isEmpty(MapUtils.toMap(rpmNamesJson, String.class, String.class));
    }

    /**
     * Every zone gets the target-version package for its own architecture; a zone missing from
     * zone2Os gets a null OS, which getRpmName replaces with the default OS.
     */
    public static void setUpgradeRpmContext(String targetVersion, ObClusterEntity cluster, String edition,
            Context context, Map<String, String> zone2Os) {
        Map<String, String> zone2Rpms = new HashMap<>();
        for (ObZoneEntity zone : cluster.getZones()) {
            String rpmName = getRpmName(new ObVersion(targetVersion), zone.getArchitecture(), edition,
                    zone2Os.get(zone.getName()));
            zone2Rpms.put(zone.getName(), rpmName);
        }
        context.put(ContextKey.MIX_RPM_NAMES, JsonUtils.toJsonString(zone2Rpms));
        setDepRpmContext(zone2Rpms, context, edition);
    }

    /**
     * Relies on fitCreateObClusterParam having already filled each zone's rpmName; the parsed name
     * is passed through getRpmName so the ARM LSE rule is applied to user-supplied names too.
     */
    public static void setRpmContext(CreateObClusterParam param, Context context, String edition) {
        Map<String, String> zone2Rpms = new HashMap<>();

        for (ObZoneParam zone : param.getZones()) {
            RpmPackageInfo rpmPackageInfo = RpmParser.parse(zone.getRpmName());
            String rpmName = getRpmName(rpmPackageInfo);
            zone2Rpms.put(zone.getName(), rpmName);
        }
        context.put(ContextKey.MIX_RPM_NAMES, JsonUtils.toJsonString(zone2Rpms));
        setDepRpmContext(zone2Rpms, context, edition);
    }

    /**
     * For each zone, records the libs package matching the main package and, except for the
     * standalone edition, the utils package as well; with an empty edition an empty map is stored.
     */
    private static void setDepRpmContext(Map<String, String> zone2Rpms, Context context, String edition) {
        Map<String, List<String>> zone2Deps = new HashMap<>();
        if (StringUtils.isNotEmpty(edition)) {
            SoftwarePackageService softwarePackageService = BeanUtils.getBean(SoftwarePackageService.class);
            for (Map.Entry<String, String> entry : zone2Rpms.entrySet()) {
                // computeIfAbsent gives each zone its own list, in the order libs then utils.
                List<String> rpms = zone2Deps.computeIfAbsent(entry.getKey(), k -> new ArrayList<>());
                SoftwarePackageMeta libsSoftwarePackageMeta = softwarePackageService
                        .nullSafeGetPackageByName(RpmUtils.getOceanbaseLibs(entry.getValue(), edition));
                rpms.add(libsSoftwarePackageMeta.getFileName());
                if (!"standalone".equalsIgnoreCase(edition)) {
                    SoftwarePackageMeta utilsSoftwarePackageMeta = softwarePackageService
                            .nullSafeGetPackageByName(RpmUtils.getOceanbaseUtils(entry.getValue(), edition));
                    rpms.add(utilsSoftwarePackageMeta.getFileName());
                }
            }
        }
        context.put(ContextKey.DEP_RPM_NAMES, JsonUtils.toJsonString(zone2Deps));
    }

    /**
     * Maps each cluster zone to the OS of the first upgrade entry naming it; a zone named by no
     * entry makes findFirst().get() throw, and duplicate zone names make toMap throw.
     */
    public static Map<String, String> getZone2PackageOs(ObClusterEntity clusterEntity,
            List<UpgradeZoneRpm> zoneRpmList) {
        return clusterEntity.getZones().stream()
                .collect(Collectors.toMap(ObZoneEntity::getName, zone -> zoneRpmList.stream()
                        .filter(z -> z.getZoneNameList().contains(zone.getName())).findFirst().get()
                        .getPackageOperatingSystem()));
    }

    private static String obClusterIdentifier(ObClusterEntity entity) {
        return entity.getName() + ":" + entity.getObClusterId();
    }

    /**
     * Returns the empty string for an empty password and "*" plus the lowercase hex of SHA-1
     * applied twice otherwise, the MySQL native password format; a null password makes
     * Validate.notNull throw.
     */
    public static String getObPasswordHashing(String password) {
        Validate.notNull(password);

        if ("".equals(password)) {
            return "";
        }

        return "*" + Hashing.sha1().hashBytes(Hashing.sha1().hashBytes(password.getBytes(StandardCharsets.UTF_8))
                .asBytes()).toString();
    }

    /**
     * Requires at least one zone entry, fills each entry's missing OS from its package name, and
     * derives destVersion from the first entry's package name when it is absent.
     */
    public static void checkAndFitUpgradeObClusterParam(UpgradeObClusterParam param) {
        List<UpgradeZoneRpm> zoneRpmList = param.getZoneRpmList();
        require(CollectionUtils.isNotEmpty(zoneRpmList), ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "zoneRpmList can not be empty while upgrading cluster");
        zoneRpmList.forEach(ClusterOperationUtils::checkUpgradeZonePackageOS);
        if (StringUtils.isEmpty(param.getDestVersion())) {
            // Only the first entry is consulted, so when entries name different packages the
            // target version follows that first one.
            require(StringUtils.isNotEmpty(zoneRpmList.get(0).getRpmName()), ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                    "destVersion or rpmName can't be both empty");
            param.setDestVersion(RpmParser.getObVersion(zoneRpmList.get(0).getRpmName()).getFullVersion());
        }
    }

    /**
     * An explicit OS is kept; otherwise the package name is mandatory and the OS is parsed from
     * it.
     */
    public static void checkUpgradeZonePackageOS(UpgradeZoneRpm param) {
        if (StringUtils.isEmpty(param.getPackageOperatingSystem())) {
            require(StringUtils.isNotEmpty(param.getRpmName()), ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                    "packageOperatingSystem or rpmName can't be both empty");
            param.setPackageOperatingSystem(RpmParser.getOperatingSystem(param.getRpmName()));
        }
    }

    /**
     * Fills defaults in place so later steps can read version, attributes, per-zone package data
     * and proxy keys without checking for absence.
     */
    public static void fitCreateObClusterParam(CreateObClusterParam param) {
        String rpmName = param.getRpmName();
        // An explicit full version always wins; it is derived from the cluster package name only
        // when missing.
        if (StringUtils.isEmpty(param.getFullVersion()) && StringUtils.isNotEmpty(rpmName)) {
            ObVersion version = RpmParser.getObVersion(rpmName);
            param.setFullVersion(version.getFullVersion());
        }
        // Builds attributes from the flat path fields only when no attributes object was supplied,
        // so supplied attributes are never merged with those fields.
        if (Objects.isNull(param.getAttributes())) {
            param.setAttributes(ClusterAttributes.builder().dataDiskPath(param.getDataDiskPath())
                    .installPath(param.getInstallPath()).logDiskPath(param.getLogDiskPath()).build());
        }
        if (CollectionUtils.isNotEmpty(param.getZones())) {
            // Each zone falls back to the cluster-level package name, so zones without their own
            // name share the cluster's.
            param.getZones().forEach(z -> fitObZoneParam(z, rpmName));
        }
        // In multi-cluster mode plain proxy ids are turned into keys scoped to the current
        // cluster, but only when no keys were given; an empty id list leaves keys unset.
        if (BeanUtils.getBean(OcpClusterProperty.class).isMultiClusterModeEnabled() &&
                CollectionUtils.isEmpty(param.getObproxyClusterKeyList())) {
            List<Long> obproxyClusterIds = param.getObproxyClusterIds();
            if (CollectionUtils.isEmpty(obproxyClusterIds)) {
                return;
            }
            Long currentOcpId = BeanUtils.getBean(OcpClusterManager.class).getCurrentOcpClusterId();
            List<McObproxyClusterKey> mcObproxyClusterKeys = obproxyClusterIds.stream()
                    .map(id -> McObproxyClusterKey.of(currentOcpId, id))
                    .collect(Collectors.toList());
            param.setObproxyClusterKeyList(mcObproxyClusterKeys);
        }
    }

    private static void fitObZoneParam(ObZoneParam param, String clusterRpmName) {
        // A zone's own package name takes priority; when both zone and cluster names are empty the
        // request is rejected.
        String rpmName = StringUtils.isEmpty(param.getRpmName()) ? clusterRpmName : param.getRpmName();
        require(StringUtils.isNotEmpty(rpmName), ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "The cluster rpmName and zone rpmName parameters cannot both be empty");
        param.setRpmName(rpmName);
        // Architecture and OS are parsed from the package name only when the caller left them
        // empty, so explicit values are kept even if they differ from the name.
        if (StringUtils.isEmpty(param.getArchitecture())) {
            param.setArchitecture(RpmParser.getArchitecture(rpmName));
        }
        if (StringUtils.isEmpty(param.getPackageOperatingSystem())) {
            param.setPackageOperatingSystem(RpmParser.getOperatingSystem(rpmName));
        }
    }

    /**
     * New zones without an OS get a fixed default; zones without an architecture inherit the
     * single architecture shared by all existing zones.
     */
    public static void fitAddZoneParam(List<AddZoneParam> params, ObClusterEntity cluster) {
        params.forEach(param -> {
            if (StringUtils.isBlank(param.getPackageOperatingSystem())) {
                param.setPackageOperatingSystem("el7");
            }
        });
        List<AddZoneParam> emptyArchParams = params.stream()
                .filter(param -> StringUtils.isEmpty(param.getArchitecture()))
                .collect(Collectors.toList());
        if (CollectionUtils.isEmpty(emptyArchParams)) {
            return;
        }
        Set<String> archs = cluster.getZones().stream()
                .map(ObZoneEntity::getArchitecture)
                .collect(Collectors.toSet());
        // Inheritance works only when the existing zones use exactly one architecture; a mixed
        // cluster, or one with no zones, fails here.
        require(archs.size() == 1, ErrorCodes.COMMON_ILLEGAL_ARGUMENT, "zone arch");
        String architecture = cluster.getZones().get(0).getArchitecture();
        emptyArchParams.forEach(param -> param.setArchitecture(architecture));
    }


    /**
     * Accepts the OS only when it appears in the comma-separated property list; a missing or empty
     * property disables the check and only logs a warning.
     */
    public static void validatePackageOperatingSystem(String packageOperatingSystem) {
        PropertyService propertyService = BeanUtils.getBean(PropertyService.class);
        String operatingSystemsConfig = propertyService.getProperty("ocp.software.package.operating-systems");
        if (StringUtils.isEmpty(operatingSystemsConfig)) {
            log.warn("property: ocp.software.package.operating-systems not found，skip verification");
            return;
        }

        // Entries are trimmed and blanks dropped, so "el7, ,el8" yields [el7, el8] and the
        // comparison is exact and case-sensitive.
        List<String> validOperatingSystems = Arrays.stream(operatingSystemsConfig.split(","))
                .map(String::trim)
                .filter(StringUtils::isNotEmpty)
                .toList();

        require(validOperatingSystems.contains(packageOperatingSystem),
                ErrorCodes.COMMON_ILLEGAL_ARGUMENT, "invalid package operating system");
    }

    /**
     * Sums the server counts of all zones; two zones with three servers each give 6.
     */
    public static int countObserversFromParam(CreateObClusterParam param) {
        int observersNum = 0;
        for (ObZoneParam zone : param.getZones()) {
            observersNum += zone.getServers().size();
        }
        return observersNum;
    }

    /**
     * Uses only the short version part, so build numbers do not affect the result.
     */
    public static boolean isObSupportStandalone(String fullObVersion) {
        String obShortVersion = new ObVersion(fullObVersion).getShortVersion();
        return ObSdkUtils.versionAfter(obShortVersion, "4.1.0.0");
    }

    public static boolean versionSupportProtectionMode(String obVersion) {
        boolean inRange1 = ObSdkUtils.versionBetween(obVersion, "4.4.2.1", "4.5.0.0");
        boolean inRange2 = ObSdkUtils.versionAfter(obVersion, "4.6.2.0");
        return inRange1 || inRange2;
    }

    /**
     * Standalone creation needs exactly one zone holding exactly one server and a version that
     * supports standalone mode.
     */
    public static boolean isValidCreateParamForStandalone(CreateObClusterParam param) {
        return countObserversFromParam(param) == 1 && param.getZones().size() == 1
                && isObSupportStandalone(param.getFullVersion());
    }

    /**
     * Precedence is an address already stored in the Context, then the platform config address for
     * the system VPC, then the VPC's own config server URL.
     */
    public static String getConfigAddress(Context context, VpcEntity vpc) {
        String address = ContextUtils.getContextValue(context, ContextKey.CONFIG_ADDRESS);
        if (address != null) {
            return address;
        }
        if (OcpConstant.SYSTEM_VPC_ID.equals(vpc.getId())) {
            return BeanUtils.getBean(PropertyManager.class).getConfigAddress();
        }
        return vpc.getConfigServerUrl();
    }

    /**
     * Validate and parse upgrade param from JSON string
     *
     * @param upgradeParam JSON string of upgrade parameters
     * @return parsed UpgradeObClusterParam object
     */
    public static UpgradeObClusterParam validateAndParseUpgradeParam(String upgradeParam) {
        // Validation checks structure only; the package name of each entry is not required here.
        UpgradeObClusterParam param = JsonUtils.fromJson(upgradeParam, UpgradeObClusterParam.class);
        require(param != null, ErrorCodes.COMMON_ILLEGAL_ARGUMENT, "upgradeParam is not a valid JSON object");
        require(StringUtils.isNotEmpty(param.getDestVersion()), ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "destVersion cannot be empty");
        require(CollectionUtils.isNotEmpty(param.getZoneRpmList()), ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                "zoneRpmList cannot be empty");

        // Validate each zoneRpm in the list
        for (UpgradeZoneRpm zoneRpm : param.getZoneRpmList()) {
            require(CollectionUtils.isNotEmpty(zoneRpm.getZoneNameList()), ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                    "zoneNameList cannot be empty in zoneRpmList");
            require(StringUtils.isNotEmpty(zoneRpm.getPackageOperatingSystem()), ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                    "packageOperatingSystem cannot be empty in zoneRpmList");
        }
        return param;
    }

    /**
     * Fit upgrade param from old upgrade path
     *
     * @param destVersion    target OB version
     * @param clusterId      cluster ID
     * @param rpmName        RPM package name
     * @param operatingSystem operating system
     * @return upgrade param with zone RPM list
     */
    public static UpgradeObClusterParam fitOldUpgradePathParam(String destVersion, Long clusterId, String rpmName,
            String operatingSystem) {
        // Wraps a legacy single-package upgrade request into the per-zone form with one entry
        // covering every zone of the cluster.
        ClusterDaoManager clusterDaoManager = BeanUtils.getBean(ClusterDaoManager.class);
        ObClusterEntity clusterEntity = clusterDaoManager.nullSafeGetCluster(clusterId);

        UpgradeObClusterParam param = new UpgradeObClusterParam();
        param.setDestVersion(destVersion);

        UpgradeZoneRpm upgradeZoneRpm = new UpgradeZoneRpm();
        upgradeZoneRpm.setRpmName(rpmName);
        upgradeZoneRpm.setPackageOperatingSystem(operatingSystem);
        upgradeZoneRpm.setZoneNameList(clusterEntity.getZones().stream()
                .map(ObZoneEntity::getName)
                .collect(Collectors.toList()));
        param.setZoneRpmList(Collections.singletonList(upgradeZoneRpm));
        return param;
    }

    /**
     * A non-null zone list, even an empty one, is left untouched; otherwise one entry covering all
     * zones is built with only the OS set, leaving its package name empty.
     */
    public static void fitOldUpgradePathParam(UpgradeObClusterParam param, Long clusterId) {
        if (param.getZoneRpmList() != null) {
            return;
        }

        ClusterDaoManager clusterDaoManager = BeanUtils.getBean(ClusterDaoManager.class);
        ObClusterEntity clusterEntity = clusterDaoManager.nullSafeGetCluster(clusterId);

        UpgradeZoneRpm zoneRpm = new UpgradeZoneRpm();
        zoneRpm.setZoneNameList(clusterEntity.getZones().stream()
                .map(ObZoneEntity::getName)
                .collect(Collectors.toList()));
        zoneRpm.setPackageOperatingSystem(param.getOperatingSystem());
        param.setZoneRpmList(Collections.singletonList(zoneRpm));
    }

    /**
     * Index 0 is skipped and the last entry is not emitted as an intermediate node; its place is
     * taken by a destVersion node that always replaces the binary. For [A, B, C, D] this yields
     * nodes for B (next C), C (next D) and destVersion with D's direct-upgrade flag; an empty list
     * makes the final get throw.
     */
    public static List<UpgradeNode> buildUpgradeNodes(List<ObUpgradeVersion> upgradeVersions, ObVersion startVersion,
            ObVersion destVersion) {
        List<UpgradeNode> upgradeNodes = new ArrayList<>();
        for (int idx = 1; idx < (upgradeVersions.size() - 1); idx++) {
            ObUpgradeVersion currentVersion = upgradeVersions.get(idx);
            ObUpgradeVersion nextVersion = upgradeVersions.get(idx + 1);
            boolean requireBinary = isBinaryRequired(startVersion, currentVersion, nextVersion);

            UpgradeNode upgradeNode = new UpgradeNode();
            upgradeNode.setDirectUpgrade(currentVersion.isDirectUpgrade());
            upgradeNode.setReplaceBinary(requireBinary);
            upgradeNode.setObVersion(currentVersion.getVersion().getFullVersion());
            upgradeNodes.add(upgradeNode);
        }

        UpgradeNode upgradeNode = new UpgradeNode();
        upgradeNode.setObVersion(destVersion.getFullVersion());
        upgradeNode
                .setDirectUpgrade(upgradeVersions.get(upgradeVersions.size() - 1).isDirectUpgrade());
        upgradeNode.setReplaceBinary(true);
        upgradeNodes.add(upgradeNode);
        return upgradeNodes;
    }

    /**
     * Determine if binary must be replaced during upgrade
     */
    public static boolean isBinaryRequired(ObVersion startVersion, ObUpgradeVersion currentVersion,
            ObUpgradeVersion nextVersion) {
        // Versions not flagged as needing a binary never require one, whatever their rules say.
        if (!currentVersion.isRequireFromBinary()) {
            return false;
        }

        // compare version rules
        List<ObVersion> comeFromVersions = currentVersion.getWhenComeFrom();
        List<ObVersion> upgradedToVersions = currentVersion.getWhenUpgradedTo();
        List<ObVersion> upgradeCheckVersions;
        ObVersion checkVersion;

        // Come-from rules take precedence and are matched against the starting version; otherwise
        // upgraded-to rules are matched against the next step's version.
        if (CollectionUtils.isNotEmpty(comeFromVersions)) {
            upgradeCheckVersions = comeFromVersions;
            checkVersion = startVersion;
        } else {
            upgradeCheckVersions = upgradedToVersions;
            checkVersion = Optional.ofNullable(nextVersion).map(ObUpgradeVersion::getVersion).orElse(null);
        }

        // With no rule list or no version to compare, the binary is required by default.
        if (CollectionUtils.isEmpty(upgradeCheckVersions) || Objects.isNull(checkVersion)) {
            log.info("no need to check version, require binary, upgradeVersion={}", currentVersion);
            return true;
        }
        boolean requireBinary = false;
        for (ObVersion v : upgradeCheckVersions) {
            if (v.isValidBuildNumber()) {
                requireBinary = v.compareTo(checkVersion) == 0;
            } else {
                // when comeFrom or upgradedTo version not set build_version
                requireBinary = v.equalsIgnoreBuildNumber(checkVersion);
            }
            if (requireBinary) {
                // if match on version rule, required
                break;
            }
        }
        return requireBinary;
    }

    /**
     * Falls back to "standalone" only when the reported edition is empty, the cluster lists
     * exactly one server and the operator reports standalone mode; otherwise the reported value,
     * possibly empty, is returned.
     */
    public static String getObEditionName(ObClusterEntity cluster, ClusterOperator operator) {
        String editionName = operator.getEditionName();
        if (StringUtils.isEmpty(editionName) && cluster.getServers().size() == 1 && operator.isStandalone()) {
            editionName = "standalone";
        }
        return editionName;
    }

    public static String getStandaloneToDistributedRpm(ObVersion obVersion, String architecture,
            String packageOperatingSystem) {
        SoftwarePackageService softwarePackageService = BeanUtils.getBean(SoftwarePackageService.class);
        // Searches for the transition package with the plain package name, version, build number,
        // architecture and OS; the error message shows only the first five characters of the build
        // number.
        RpmPackageInfo rpmPackageInfo = buildRpmPackageInfo(obVersion, architecture, packageOperatingSystem);
        Optional<SoftwarePackageMeta> softwarePackageMetaOptional =
                softwarePackageService.findPackageForStandaloneToDistributedTransition(rpmPackageInfo);
        String errorMsg = String.format("[name=%s, version=%s, architecture=%s, buildNumber(first5digits)=%s]",
                rpmPackageInfo.getName(), rpmPackageInfo.getVersion(), rpmPackageInfo.getArchitecture(),
                StringUtils.left(rpmPackageInfo.getBuildNumber(), 5));
        ExceptionUtils.require(softwarePackageMetaOptional.isPresent(), ErrorCodes.FILE_PACKAGE_NOT_EXIST, errorMsg);
        return softwarePackageMetaOptional.get().getFileName();
    }

    private static RpmPackageInfo buildRpmPackageInfo(ObVersion obVersion, String architecture,
            String packageOperatingSystem) {
        // The OS is passed through unchanged, with no default applied, unlike getRpmName.
        return RpmPackageInfo.builder()
                .name(PACKAGE_NAME)
                .version(obVersion.getShortVersion())
                .buildNumber(String.valueOf(obVersion.getBuildNumber()))
                .operatingSystem(packageOperatingSystem)
                .architecture(architecture)
                .type(FileType.OB_SERVER_INSTALL_PACKAGE)
                .build();
    }

    /**
     * Pre-check for standalone clusters only: it fails early through getStandaloneToDistributedRpm
     * when no transition package exists, and discards the found name.
     */
    public static void validStandaloneToDistributedRpmExists(ObClusterEntity clusterEntity,
            String packageOperatingSystem) {
        if (!ClusterMode.STANDALONE.equals(clusterEntity.getClusterMode())) {
            return;
        }
        ObZoneEntity obZoneEntity = clusterEntity.getZones().get(0);
        ObVersion obVersion = ClusterOperationUtils.getFullVersionFromObServer(clusterEntity);
        String architecture = obZoneEntity.getArchitecture();
        // The zone's recorded OS wins over the argument; the argument is used only when the zone
        // has none.
        packageOperatingSystem =
                StringUtils.isEmpty(obZoneEntity.getPackageOperatingSystem()) ? packageOperatingSystem :
                        obZoneEntity.getPackageOperatingSystem();
        getStandaloneToDistributedRpm(obVersion, architecture, packageOperatingSystem);
    }

    /**
     * Clusters without an arbitration service skip the check with a warning; otherwise the
     * degraded tenants of that service are scanned for ones belonging to this cluster.
     */
    public static void checkNotDegradedTenant(ObClusterEntity cluster) {
        ArbitrationServiceEntity arbitration = cluster.getArbitrationService();
        if (arbitration == null) {
            log.warn("Cluster {} have not a arbitration service", cluster.getName());
            return;
        }
        ArbitrationOperationHandler arbitrationOperationHandler =
                BeanUtils.getBean(ArbitrationOperationHandler.class);
        List<ObTenantEntity> degradedTenants = arbitrationOperationHandler.listDegradedTenants(arbitration.getId());
        for (ObTenantEntity tenant : degradedTenants) {
            if (tenant.getClusterId().equals(cluster.getId())) {
                // Passing false makes the check fail on the first degraded tenant of this cluster,
                // naming the cluster and that tenant.
                unExpected(false, ErrorCodes.ARBITRATION_CLUSTER_HAVE_DEGRADED_TENANT,
                        cluster.getName(), tenant.getName());
            }
        }
    }
}
