package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.tenant.model.BackupStorageDisplayInfo;
import com.veldevel.ocp.obops.tenant.model.CheckPrimaryTenantResult;
import com.veldevel.ocp.obops.tenant.model.ModifyTenantLogSourcePreCheckResult;
import com.veldevel.ocp.obops.tenant.model.ObTenantPreCheckResult;
import com.veldevel.ocp.obops.tenant.model.SwitchoverPreCheckResult;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;
import com.veldevel.ocp.obops.tenant.param.BackupConfigParam;
import com.veldevel.ocp.obops.tenant.param.BatchFailoverTenantParam;
import com.veldevel.ocp.obops.tenant.param.BatchSwitchoverTenantParam;
import com.veldevel.ocp.obops.tenant.param.CheckPrimaryTenantInfoParam;
import com.veldevel.ocp.obops.tenant.param.CreateStandbyTenantParam;
import com.veldevel.ocp.obops.tenant.param.FailoverTenantParam;
import com.veldevel.ocp.obops.tenant.param.ModifyProtectionModeParam;
import com.veldevel.ocp.obops.tenant.param.ModifyStandbyRecoveryDelayParam;
import com.veldevel.ocp.obops.tenant.param.ModifyTenantLogRestoreSourceParam;
import com.veldevel.ocp.obops.tenant.param.SwitchoverObTenantParam;
import com.veldevel.ocp.obops.tenant.param.TestBackupStorageConfigResult;
import com.veldevel.ocp.obops.tenant.param.TestBackupStorageParam;
import com.veldevel.ocp.obops.tenant.param.TestLogBackupStorageParam;

import java.util.List;

public interface TenantStandbyService {

    /**
     * create standby tenants
     *
     * @param clusterId   cluster id which the tenant belong to
     * @param param tenant info for create
     * @return taskInstance
     */
    TaskInstance createStandbyTenant(Long clusterId, CreateStandbyTenantParam param);

    /**
     * check create standby tenant source tenant info
     *
     * @return CheckPrimaryTenantResult
     */
    CheckPrimaryTenantResult checkPrimaryTenantInfo(Long clusterId,
            CheckPrimaryTenantInfoParam param);

    /**
     * test the connectivity of the backup storage dir
     *
     * @return testResult
     */
    TestBackupStorageConfigResult testBackupStorageConfig(Long clusterId, TestBackupStorageParam param);

    /**
     * test the connectivity of the log backup storage
     *
     * @return testResult
     */
    TestBackupStorageConfigResult testLogBackupStorageConfig(Long clusterId, TestLogBackupStorageParam param);

    /**
     *  get a tenant's standby relation topo
     *
     * @param primaryOrStandbyTenantId a tenant's primary tenant or standby tenant id
     * @return tenant relation tree
     */
    List<TenantInfo> getStandbyRelationTopo(Long primaryOrStandbyTenantId);

    /**
     * suspend log transport of a standby tenant for data consistency
     *
     * @param tenantId tenant id
     */
    void suspendLogTransport(Long tenantId);

    /**
     * start log transport for data catch up with primary database
     *
     * @param tenantId tenant id
     */
    void startLogTransport(Long tenantId);

    /**
     *  list tenants which belong to the same cluster
     *
     * @param primaryOrStandbyTenantId tenant id
     * @return sibling tenants info list
     */
    List<TenantInfo> listSiblingTenants(Long primaryOrStandbyTenantId);

    /**
     *
     * @param tenantId switchover primary node id
     * @param param switchover to tenantId
     * @return SwitchoverPreCheckResult
     */
    SwitchoverPreCheckResult switchoverObTenantPreCheck(Long tenantId,
            SwitchoverObTenantParam param);

    /**
     * switchover tenant role in an standby relationship
     *
     * @param tenantId switchover primary node id
     * @param param switchover to tenantId
     * @return task instance
     */
    TaskInstance switchoverObTenant(Long tenantId, SwitchoverObTenantParam param);

    List<SwitchoverPreCheckResult> batchSwitchoverObTenantPreCheck(Long clusterId, BatchSwitchoverTenantParam param);

    List<TaskInstance> batchSwitchoverObTenant(Long clusterId, BatchSwitchoverTenantParam param);

    ObTenantPreCheckResult failoverObTenantPreCheck(Long tenantId);

    TaskInstance failoverObTenant(Long tenantId, FailoverTenantParam param);

    List<ObTenantPreCheckResult> batchFailoverObTenantPreCheck(Long clusterId);

    List<TaskInstance> batchFailoverObTenant(BatchFailoverTenantParam param);

    ObTenantPreCheckResult disconnectStandbyTenantPreCheck(Long tenantId);

    TaskInstance disconnectStandbyTenant(Long tenantId);

    TaskInstance startLogBackup(Long tenantId, BackupConfigParam param);

    TaskInstance startLogBackup(Long tenantId, BackupConfigParam param, boolean continueLogBackup);

    TaskInstance startFullBackup(Long tenantId);

    BackupStorageDisplayInfo getBackupStorageDisplayInfo(Long tenantId);

    void checkLogBackupPreconditions(Long tenantId);

    void checkTenantLogComplete(Long tenantId);

    List<TenantInfo> listRelationTenants(Long tenantId);

    List<TenantInfo> listAllRelationTenants(Long tenantId);

    ModifyTenantLogSourcePreCheckResult modifyRestoreSourcePreCheck(Long tenantId,
            ModifyTenantLogRestoreSourceParam param);

    TaskInstance modifyRestoreSource(Long tenantId, ModifyTenantLogRestoreSourceParam param);

    TaskInstance modifyRecoveryDelay(Long tenantId, ModifyStandbyRecoveryDelayParam param);

    TaskInstance modifyProtectionMode(Long tenantId, ModifyProtectionModeParam param);

    Long checkRebuildStandbyTenantPreconditions(Long primaryTenantId);

    Long checkRebuildStandbyTenantCreationPreconditions(Long primaryTenantId, Long standbyTenantId);

    void verifyStandbyTenantLogSyncNormal(Long standbyTenantId);
}
