/*
 * Declares cluster-level operations: create, take over, upgrade, delete, start, stop, restart,
 * switchover, failover, arbitration, SSL, cgroup, license and credential changes. Long-running
 * operations return a TaskInstance. Pre-checks return CommonCheckResult, ObClusterPreCheckResult
 * or TakeOverClusterPreCheckResult, and each usually takes the same inputs as the operation it
 * precedes. Some calls, such as changePassword, addArbitration and removeArbitration, return
 * nothing.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.common.CommonCheckResult;
import com.veldevel.ocp.core.common.idempotent.Idempotent;
import com.veldevel.ocp.core.constant.ob.cluster.UpgradeMode;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.model.obproxy.CheckObLinkParam;
import com.veldevel.ocp.core.model.obproxy.CheckObLinkResult;
import com.veldevel.ocp.core.model.obproxy.ObproxyCluster;
import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.cluster.model.CheckServerResourceResult;
import com.veldevel.ocp.obops.cluster.model.ObLicenseInfo;
import com.veldevel.ocp.obops.cluster.model.TakeOverClusterPreCheckResult;
import com.veldevel.ocp.obops.cluster.param.AddArbitrationParam;
import com.veldevel.ocp.obops.cluster.param.BatchAddArbitrationParam;
import com.veldevel.ocp.obops.cluster.param.BatchRemoveArbitrationParam;
import com.veldevel.ocp.obops.cluster.param.BatchReplaceArbitrationParam;
import com.veldevel.ocp.obops.cluster.param.ChangeObPasswordParam;
import com.veldevel.ocp.obops.cluster.param.ChangeObjectStorageCredentialParam;
import com.veldevel.ocp.obops.cluster.param.CheckServerResourceParam;
import com.veldevel.ocp.obops.cluster.param.CreateObClusterParam;
import com.veldevel.ocp.obops.cluster.param.DeleteObClusterRequest;
import com.veldevel.ocp.obops.cluster.param.EnableObSSLParam;
import com.veldevel.ocp.obops.cluster.param.MoveOutClusterParam;
import com.veldevel.ocp.obops.cluster.param.ReplaceArbitrationParam;
import com.veldevel.ocp.obops.cluster.param.RestartClusterParam;
import com.veldevel.ocp.obops.cluster.param.StartClusterRequest;
import com.veldevel.ocp.obops.cluster.param.StopClusterRequest;
import com.veldevel.ocp.obops.cluster.param.SwitchClusterCGroupParam;
import com.veldevel.ocp.obops.cluster.param.TakeOverClusterParam;
import com.veldevel.ocp.obops.cluster.param.TakeOverClusterPreCheckParam;
import com.veldevel.ocp.obops.cluster.param.TransferToDistributedParam;
import com.veldevel.ocp.obops.cluster.param.ValidatePerformanceParamsParam;
import com.veldevel.ocp.obops.common.model.ObClusterPreCheckResult;
import com.veldevel.ocp.obops.common.model.UpgradePath;
import com.veldevel.ocp.obops.common.param.DisconnectStandbyClusterParam;
import com.veldevel.ocp.obops.common.param.UpgradeObClusterBinaryParam;
import com.veldevel.ocp.obops.common.param.UpgradeObClusterParam;

import jakarta.annotation.Nullable;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

public interface ClusterOperationService {

    @Idempotent
    TaskInstance createCluster(CreateObClusterParam param);

    TakeOverClusterPreCheckResult takeOverClusterPreCheck(TakeOverClusterPreCheckParam param);

    TaskInstance takeOverCluster(TakeOverClusterParam param);

    ObClusterPreCheckResult disconnectStandbyClusterPreCheck(Long primaryClusterId, DisconnectStandbyClusterParam param);

    /**
     * rollbackFor = Exception.class makes Spring roll back on checked exceptions too, not only on
     * runtime exceptions and errors. It is the only method here with a transaction declared on the
     * interface.
     */
    @Transactional(rollbackFor = Exception.class)
    TaskInstance disconnectStandbyCluster(Long primaryClusterId, DisconnectStandbyClusterParam param);

    /**
     * Returns the UpgradePath type that validateRpmInUpgradePath accepts, so a computed path can
     * be validated before upgradeCluster runs.
     */
    UpgradePath getUpgradePath(Long clusterId, UpgradeObClusterParam param);

    List<String> getAllObRpms(String arch, String packageOs, String upgradeDepYamlFilePath);

    void validateAuthentication(List<ObClusterEntity> clusterList);

    /**
     * Overloaded with the UpgradeObClusterBinaryParam form below; the parameter type decides which
     * upgrade is started.
     */
    TaskInstance upgradeCluster(Long clusterId, UpgradeObClusterParam param);

    void validateRpmInUpgradePath(UpgradePath upgradePath);

    /**
     * Takes the peer clusters together with the target and an UpgradeMode, so the validation can
     * take the related clusters into account.
     */
    void validateClusterForUpgrade(ObClusterEntity cluster, List<ObClusterEntity> peerClusters, UpgradeMode upgradeMode);

    TaskInstance upgradeCluster(Long clusterId, UpgradeObClusterBinaryParam param);

    /**
     * Overloaded: this form takes only the id, and the next adds a DeleteObClusterRequest.
     */
    TaskInstance deleteCluster(Long clusterId);

    TaskInstance deleteCluster(Long clusterId, DeleteObClusterRequest param);

    TaskInstance moveOutCluster(Long obClusterId, MoveOutClusterParam param);

    TaskInstance startCluster(Long clusterId, StartClusterRequest request);

    TaskInstance stopCluster(Long clusterId, StopClusterRequest request);

    TaskInstance restartCluster(Long clusterId, RestartClusterParam param);

    TaskInstance startInReadOnly(Long clusterId);

    /**
     * Switchover and failover each have a pre-check that takes only the cluster id, matching their
     * operations.
     */
    ObClusterPreCheckResult switchoverPreCheck(Long clusterId);

    TaskInstance switchover(Long clusterId);

    ObClusterPreCheckResult failoverPreCheck(Long clusterId);

    TaskInstance failover(Long clusterId);

    void changePassword(Long obClusterId, ChangeObPasswordParam param);

    CheckObLinkResult<ObproxyCluster> checkObLinksForOb(Long obClusterId, CheckObLinkParam param);

    /**
     * Returns void, while addArbitrationAsync takes the same arguments and returns a TaskInstance;
     * removeArbitration and removeArbitrationAsync differ in the same way.
     */
    void addArbitration(Long obClusterId, AddArbitrationParam param);

    TaskInstance replaceArbitration(Long clusterId, ReplaceArbitrationParam param);

    void removeArbitration(Long obClusterId);

    TaskInstance transferToDistributed(Long obClusterId, TransferToDistributedParam param);

    List<CheckServerResourceResult> checkServerResource(@Nullable Long clusterId, CheckServerResourceParam param);

    TaskInstance switchCgroup(Long clusterId, SwitchClusterCGroupParam param);

    TaskInstance addArbitrationAsync(Long clusterId, AddArbitrationParam param);

    /**
     * Each batch pre-check takes the same parameter type as its batch operation, so one param
     * object serves both calls. batchRemoveArbitration has no pre-check.
     */
    CommonCheckResult batchAddArbitrationPreCheck(BatchAddArbitrationParam param);

    TaskInstance batchAddArbitration(BatchAddArbitrationParam param);

    CommonCheckResult batchReplaceArbitrationPreCheck(BatchReplaceArbitrationParam param);

    TaskInstance batchReplaceArbitration(BatchReplaceArbitrationParam param);

    TaskInstance removeArbitrationAsync(Long clusterId);

    TaskInstance batchRemoveArbitration(BatchRemoveArbitrationParam param);

    /**
     * enableSSL and updateSSLCertificates take the same EnableObSSLParam, while disableSSL needs
     * only the cluster id.
     */
    TaskInstance enableSSL(Long clusterId, EnableObSSLParam param);

    TaskInstance updateSSLCertificates(Long clusterId, EnableObSSLParam param);

    TaskInstance disableSSL(Long clusterId);

    CommonCheckResult upgradeObClusterPreCheck(Long clusterId, UpgradeObClusterParam param);

    /**
     * Takes an uploaded MultipartFile and returns ObLicenseInfo directly instead of a
     * TaskInstance.
     */
    ObLicenseInfo importLicense(Long clusterId, MultipartFile file);

    CommonCheckResult cgroupConfigCheck(Long clusterId);

    CommonCheckResult validatePerformanceParams(ValidatePerformanceParamsParam param);

    /**
     * Returns a TaskInstance, so the credential change runs as a task, unlike changePassword,
     * which returns nothing.
     */
    TaskInstance rotateObjectStorageCredential(Long clusterId, ChangeObjectStorageCredentialParam param);

}
