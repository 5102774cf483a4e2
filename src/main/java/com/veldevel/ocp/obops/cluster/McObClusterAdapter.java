/*
 * Declares the adapter that cluster create, take-over, move-out, delete, upgrade and failover
 * flows call, so that Mc-level cluster records stay in step with local ObClusterEntity state. The
 * adapter also folds remote clusters, remote obproxy clusters and the current OcpCluster into
 * locally built Cluster results. It supplies ObOperator instances, primary sys passwords and log
 * restore sources for those flows. Several methods take a sys password as a plain String argument.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.mc.management.model.OcpCluster;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.obops.cluster.model.Cluster;
import com.veldevel.ocp.obops.cluster.model.TakeOverClusterPreCheckResult;
import com.veldevel.ocp.obops.cluster.model.WithRemote;
import com.veldevel.ocp.obops.cluster.param.CreateObClusterParam;
import com.veldevel.ocp.obops.cluster.param.PrimaryClusterInfo;
import com.veldevel.ocp.obops.tenant.model.BasicTenant;
import com.veldevel.ocp.obsdk.accessor.standby.model.ObLogRestoreSource;
import com.veldevel.ocp.obsdk.operator.ObOperator;

import java.util.List;
import java.util.Optional;

public interface McObClusterAdapter {

    void preprocessForCreateOb(CreateObClusterParam createObClusterParam);

    void takeOverPreCheckForStandby(TakeOverClusterPreCheckResult preCheckResult);

    void moveOutPreCheckForStandby(ObClusterEntity obClusterEntity);

    void updateMcObClusterVersion(ObClusterEntity clusterEntity, String postObVersion);

    void saveToMeta(Cluster cluster, String sysPassword);

    /**
     * Three String parameters surround the ID, so argument order matters, and a swapped username
     * and sysUser would not be caught by the compiler.
     */
    void updateRootServerJson(String username, Long id, String sysUser, String sysPassword);

    PrimaryClusterInfo preprocessForDeleteOb(ObClusterEntity obClusterEntity);

    /**
     * Returns void and takes the caller's list, together with a WithRemote value.
     */
    void appendRemoteClusters(List<Cluster> content, WithRemote expand);

    List<Cluster> listRemoteStandbyClusters(String filterName);

    Cluster getRemotePrimaryCluster(String obClusterName);

    void attachCurrentOcpCluster(List<Cluster> content);

    void attachCurrentOcpCluster(Cluster cluster);

    void deleteMcObCluster(String sysPassword, Long clusterId);

    void safeDeleteObCluster(String obSysPassword, Long mcClusterId);

    ObOperator createObOperator(String sysPassword, Long obClusterId, String ip);

    /**
     * Returns void and takes a task Context together with the primary entity and the full cluster
     * list.
     */
    void attachMcFailoverContext(Long taskId, ObClusterEntity primaryOb, List<ObClusterEntity> allClusters,
            Context context);

    boolean isInOperation(String clusterName, Long mcClusterId);

    String getPrimaryClusterSysPassword(String primaryClusterName, String sysPassword);

    /**
     * Returns an Optional, so a missing server is an empty result. serverPort is a boxed Integer,
     * so a null port is representable.
     */
    Optional<ObServerEntity> getObServerEntity(String clusterName, Long clusterId, String serverIp, Integer serverPort);

    void appendRemoteObProxyCluster(Cluster cluster);

    OcpCluster getCurrentOcpCluster();

    ObLogRestoreSource getRootPrimaryTenantRestoreSource(BasicTenant tenant);
}
