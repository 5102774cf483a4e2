/*
 * Runs host-level work for observer processes: install pre-checks, preparing and cleaning
 * directories and cgroup environments, IO benchmarking, starting and stopping processes, reading
 * process info, and importing time-zone and SRS data. Almost every method takes a host id. Many
 * also take a logUuid and an ObPath, and the same ObPath is passed to the prepare, start and clean
 * methods.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.executor.model.ob.ObPath;
import com.veldevel.ocp.executor.model.ob.ObProcessInfoResult;
import com.veldevel.ocp.executor.model.ob.ObServerStartupMode;
import com.veldevel.ocp.obops.cluster.param.ObStartupParameters;
import com.veldevel.ocp.obops.cluster.param.StartObServerProcessParam;
import com.veldevel.ocp.obsdk.connector.ObServerAddr;

import jakarta.annotation.Nullable;

import java.util.Optional;

public interface ClusterHostOperationService {

    void obInstallPreCheck(Long hostId, String user, String podIp, ObPath obPath);

    void checkObPathUsage(Long clusterId, ObPath obPath, ObStartupParameters obStartupParameters);

    void obInstallPrepareDirectories(Long hostId, String logUuid, String user, ObPath path, String password);

    void arbitrationInstallPrepareDirectories(Long hostId, String logUuid, String archPath, String clogPath, String clogNumber);

    void obInstallPrepareCGroupEnv(Long hostId, String logUuid, ObPath obPath, String user);

    void obInstallCleanDirectories(Long hostId, String logUuid, ObPath obPath);

    void obInstallCleanCGroupEnv(Long hostId, String logUuid, ObPath obPath);

    void setObServerProcessToSystemdCgroup(Long hostId);

    void doIoBench(long hostId, String logUuid, ObPath obPath, String clogDir);

    /**
     * Three overloads: this one takes the cluster entity, a mount path, a
     * StartObServerProcessParam and the startup mode. The other two take only path, user and mode,
     * and one of them adds a password.
     */
    void startObServerProcess(Long hostId, ObClusterEntity cluster, ObPath obPath, String mountPath,
            StartObServerProcessParam param, ObServerStartupMode startupMode);

    void startObServerProcess(Long hostId, ObPath obPath, String user, ObServerStartupMode startupMode);

    void startObServerProcess(Long hostId, ObPath obPath, String user, ObServerStartupMode startupMode, String password);

    boolean isObServerProcessAccessible(Long hostId, String ip, @Nullable String rootPassword);

    void cleanDataFiles(Long hostId, String logUuid, ObPath obPath);

    void cleanAllFiles(Long hostId, String logUuid, ObPath obPath);

    void cleanArbitrationFiles(Long hostId, String logUuid);

    /**
     * Returns the result directly, while tryGetObProcessInfo below wraps it in an Optional that is
     * empty when no result is available.
     */
    ObProcessInfoResult getObProcessInfo(Long hostId, int clientPort);

    Optional<ObProcessInfoResult> tryGetObProcessInfo(Long hostId, int clientPort);

    void importTimeZoneInfo(Long hostId, ObPath obPath, ObServerAddr adminServerAddr, String adminUser, String adminPassword);

    /**
     * Keyed by a log service cluster id and its path rather than by a host id.
     */
    void importSrsInfo(Long logServiceClusterId, ObPath logServicePath, ObServerAddr obServerAddr, String adminUser, String adminPassword);

    /**
     * Takes a primitive long host id, as doIoBench and generateIoBenchOutput do, so null cannot be
     * passed.
     */
    void checkIoBenchOutput(long hostId, ObPath obPath);

    void generateIoBenchOutput(long hostId, String logUuid, String clogDir);

    void startObShellServerProcess(Long hostId, String obshellPath, String runPath, Integer obshellPort, String obshellLogPath, String obshellData);

    void stopShellServerProcess(Long hostId, String obshellPath);
}
