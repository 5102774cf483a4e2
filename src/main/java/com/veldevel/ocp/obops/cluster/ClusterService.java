/*
 * Declares the cluster-level operations that the rest of this package relies on: paged and unpaged
 * cluster listings, detail, topology, alarm and division views, zone and server queries, primary
 * and standby lookups, setup and removal of cluster records, backup-task queries, tagging, status
 * updates and a streamed status analysis. Most lookups are keyed by a boxed Long cluster ID, and a
 * few are keyed by cluster name or host service name. Results come back as model objects, Spring
 * Data pages, Optionals or a Reactor Flux. Only init and the one-argument deleteClusterInfo carry
 * transaction annotations on this interface.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.backup.core.obsdk.model.ObDataBackupTask;
import com.veldevel.backup.core.obsdk.model.ObLogBackupTask;
import com.veldevel.ocp.core.tag.param.ResourceTagRequest;
import com.veldevel.ocp.obops.cluster.model.Cluster;
import com.veldevel.ocp.obops.cluster.model.ClusterAlarmSummaries;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;
import com.veldevel.ocp.obops.cluster.model.ClusterDivisionInfo;
import com.veldevel.ocp.obops.cluster.model.ClusterInfo;
import com.veldevel.ocp.obops.cluster.model.OcpMetaCluster;
import com.veldevel.ocp.obops.cluster.param.ListClusterParam;
import com.veldevel.ocp.obops.cluster.param.ObClusterStatusAnalyzeParam;
import com.veldevel.ocp.obops.cluster.param.QueryServerParam;
import com.veldevel.ocp.obops.common.model.ClusterPerformanceConfig;
import com.veldevel.ocp.obops.common.model.Server;
import com.veldevel.ocp.obops.common.model.Zone;
import com.veldevel.ocp.obsdk.connector.ConnectProperties;
import com.veldevel.ocp.obsdk.operator.cluster.dto.OcpAlarmMViewRefreshDelayDTO;
import com.veldevel.ocp.obsdk.operator.cluster.dto.OcpAlarmMViewRefreshResultDTO;
import com.veldevel.ocp.obsdk.operator.cluster.dto.OcpAlarmSessionKillResult;
import com.veldevel.ocp.obsdk.operator.cluster.model.SwitchOverInfo;

import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.codec.ServerSentEvent;
import org.springframework.transaction.annotation.Transactional;

import reactor.core.publisher.Flux;

public interface ClusterService {

    /**
     * Takes filter criteria plus a Spring Pageable, so the caller chooses page number, size and
     * sort and gets back one Page of ClusterInfo. The two view variants below have this same
     * shape.
     */
    Page<ClusterInfo> listClusters(ListClusterParam param, Pageable pageable);

    Page<ClusterInfo> listClustersView(ListClusterParam param, Pageable pageable);

    Page<ClusterInfo> listClustersViewForReportCenter(ListClusterParam param, Pageable pageable);

    /**
     * Returns a plain List rather than a Page, so the whole result is held in memory at once, with
     * no paging.
     */
    List<Cluster> listAllClustersWithoutAuthorization();

    List<Cluster> listOverviewClusters();

    List<ClusterAlarmSummaries> listClusterAlarmSummaries(ListClusterParam param);

    ClusterAlarmSummaries getClusterAlarmSummaries(Long id);

    ClusterInfo getBasicClusterInfo(Long clusterId);

    ClusterInfo getClusterInfo(Long clusterId);

    ClusterInfo getClusterSummary(Long clusterId);

    ClusterInfo getClusterTopo(Long clusterId);

    ClusterPerformanceConfig getPerfConfig(Long clusterId);

    SwitchOverInfo getSwitchOverInfo(Long clusterId);

    ClusterInfo attachObproxyCluster(ClusterInfo clusterInfo);

    List<Zone> listZone(Long clusterId);

    List<Server> listServer(Long clusterId, QueryServerParam queryParam);

    Cluster nullSafeGetCluster(Long clusterId);

    Cluster nullSafeGetClusterByNameAndObClusterId(String clusterName, Long obClusterId);

    boolean isInOperation(String clusterName, Long clusterId);

    boolean isInOperation(Long clusterId);

    List<Cluster> getStandbyClusters(String clusterName);

    Cluster getPrimaryCluster(String clusterName);

    /**
     * rollbackFor = Exception.class widens Spring's default, which rolls back only on unchecked
     * exceptions and errors, so a checked exception thrown inside init also undoes its writes.
     */
    @Transactional(rollbackFor = Exception.class)
    Cluster init(Cluster ocpCluster);

    boolean checkMetaClusterByRsList(ConnectProperties connectProperties);

    OcpMetaCluster markMetaCluster();

    /**
     * Takes a primitive long, unlike the Long-keyed lookups, so passing a null Long throws
     * NullPointerException at the call site during unboxing.
     */
    List<String> getRootServerIpList(long clusterId);

    /**
     * Uses the same rollback rule as init. The overload taking syncTenantFailed has no annotation
     * on this interface.
     */
    @Transactional(rollbackFor = Exception.class)
    void deleteClusterInfo(long clusterId);

    void deleteClusterRelatedInfo(long clusterId);

    void deleteClusterRelatedInfo(long clusterId, boolean syncTenantFailed);

    void deleteClusterInfo(long clusterId, boolean syncTenantFailed);

    List<Server> getServerList(Long clusterId);

    /**
     * Returns an Optional, so the absent case reaches the caller as an empty Optional rather than
     * null. The version lookup below follows the same rule.
     */
    Optional<ClusterAttributes> getClusterAttributesFromHostServiceName(String hostServiceName);

    Optional<String> getClusterVersionFromHostServiceName(String hostServiceName);

    List<ObDataBackupTask> listRunningDataBackupTasks(Long clusterId);

    List<ObLogBackupTask> listRunningLogBackupTasks(Long clusterId);

    boolean hasRunningBackupTasks(Long clusterId);

    ClusterInfo tagResource(Long clusterId, List<ResourceTagRequest> resourceTagRequestList);

    ClusterInfo updateClusterStatus(Long clusterId, String status);

    ClusterDivisionInfo getDivisionInfo(Long clusterId);

    List<OcpAlarmMViewRefreshResultDTO> getMViewRefreshResultDtoList(Long clusterId);

    List<OcpAlarmMViewRefreshDelayDTO> getMViewRefreshDelayDtoList(Long clusterId);

    /**
     * Returns a Reactor Flux of ServerSentEvent<String>, so output arrives as a stream the caller
     * must subscribe to, with each event carrying a String payload, rather than as a single
     * finished value.
     */
    Flux<ServerSentEvent<String>> analyzeClusterStatus(Long clusterId, ObClusterStatusAnalyzeParam param);

    List<OcpAlarmSessionKillResult> getSessionKillResult(Long clusterId);
}
