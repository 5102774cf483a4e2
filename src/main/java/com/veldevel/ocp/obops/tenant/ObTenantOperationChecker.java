/*
 * Declares pre-checks for failover, standby disconnect and switchover, and supplies static rules
 * that each compare one fact about a tenant, its cluster or its log streams with an expected
 * value. A rule that fails calls addInvalidPreCheckResult, which marks the shared
 * ObTenantPreCheckResult invalid and appends a localized error, so one result gathers every
 * failure. Callers start from initPreCheckResult, which is valid with an empty list, then run
 * rules against it. addWarningPreCheckResult appends without touching valid.
 * checkTenantRecoveryDelayNotConfigured and checkTenantDelayTimeLess also return whether they
 * passed, while checkTenantAllLsNoLeader only returns a boolean and records nothing.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.i18n.I18nService;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.util.BeanUtils;
import com.veldevel.ocp.obops.tenant.model.ObTenantPreCheckResult;
import com.veldevel.ocp.obops.tenant.model.SwitchoverPreCheckResult;
import com.veldevel.ocp.obops.tenant.param.SwitchoverObTenantParam;
import com.veldevel.ocp.obops.tenant.util.TenantValidateUtils;
import com.veldevel.ocp.obsdk.accessor.standby.model.ObLogRestoreSource;
import com.veldevel.ocp.obsdk.accessor.standby.model.ObLsLogRestoreStatus;
import com.veldevel.ocp.obsdk.operator.TenantOperator;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLogStreamStat;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLsRole;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObTenant;
import com.veldevel.ocp.obsdk.operator.tenant.model.RestoreDataMode;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantSwitchoverStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantType;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.LoggerFactory;

public interface ObTenantOperationChecker {

    /**
     * Equals 2^62 - 1. As a boxed Long it is compared with equals, never with ==.
     */
    Long RECOVER_UNTIL_UNLIMITED_SCN = 4611686018427387903L;

    ObTenantPreCheckResult failoverPreCheck(ObTenantEntity obTenant);

    ObTenantPreCheckResult disconnectStandbyTenantPreCheck(ObTenantEntity obTenantEntity);

    List<ObTenantPreCheckResult> batchFailoverObTenantPreCheck(List<Long> ids);

    SwitchoverPreCheckResult switchoverPreCheck(SwitchoverObTenantParam param);

    List<SwitchoverPreCheckResult> batchSwitchoverPreCheck(List<SwitchoverObTenantParam> params);

    /**
     * equals is called on the constant, so a null SCN fails the check instead of throwing. Any
     * other value, however large, is recorded as an error with the tenant name.
     */
    static void checkTenantRecoverUntilUnlimited(ObTenantPreCheckResult checkItemHolder, ObTenant obTenant) {
        Long recoveryUntilScn = obTenant.getRecoveryUntilScn();
        if (!RECOVER_UNTIL_UNLIMITED_SCN.equals(recoveryUntilScn)) {
            addInvalidPreCheckResult(checkItemHolder,
                    ErrorCodes.OB_STANDBY_TENANT_RECOVERY_UNTIL_SCN_NOT_UNLIMITED, obTenant.getTenantName());
        }
    }

    /**
     * expectType must be non-null because equals is called on it. A null tenant type simply fails,
     * and the message carries the name and the actual type.
     */
    static void checkTenantTypeEquals(ObTenantPreCheckResult checkItemHolder, ObTenant obTenant, TenantType expectType) {
        if (!expectType.equals(obTenant.getTenantType())) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_STANDBY_TENANT_TYPE_INVALID,
                    obTenant.getTenantName(), obTenant.getTenantType());
        }
    }

    /**
     * Same pattern, but only the tenant name goes into the message, not the actual mode.
     */
    static void checkTenantRestoreDataModeEquals(ObTenantPreCheckResult checkItemHolder, ObTenant obTenant,
            RestoreDataMode expectMode) {
        if (!expectMode.equals(obTenant.getRestoreDataMode())) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_STANDBY_TENANT_RESTORE_DATA_MODE_INVALID,
                    obTenant.getTenantName());
        }
    }

    /**
     * The message carries the actual switchover status, null included, beside the tenant name.
     */
    static void checkTenantSwitchoverStatusEquals(ObTenantPreCheckResult checkItemHolder, ObTenant obTenant,
            TenantSwitchoverStatus expectStatus) {
        if (!expectStatus.equals(obTenant.getSwitchoverStatus())) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_TENANT_SWITCHOVER_STATUS_NOT_VALID,
                    obTenant.getTenantName(), obTenant.getSwitchoverStatus());
        }
    }

    /**
     * Reads the status from the metadb cluster entity and reports the cluster name and status.
     */
    static void checkClusterStatusEquals(ObTenantPreCheckResult checkItemHolder, ObClusterEntity cluster,
            ObClusterStatus expectStatus) {
        if (!expectStatus.equals(cluster.getStatus())) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_CLUSTER_STATUS_NOT_VALID,
                    cluster.getName(), cluster.getStatus());
        }
    }

    /**
     * This rule and the next read role and status from the metadb ObTenantEntity, not from the
     * live ObTenant used by the rules above.
     */
    static void checkTenantRoleEquals(ObTenantPreCheckResult checkItemHolder, ObTenantEntity tenant,
            TenantRole expectRole) {
        if (!expectRole.equals(tenant.getRole())) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_STANDBY_TENANT_ROLE_INVALID,
                    tenant.getName(), tenant.getRole());
        }
    }

    /**
     * Whatever expectStatus is passed, a mismatch is always reported under
     * OB_TENANT_STATUS_NOT_NORMAL.
     */
    static void checkTenantStatusEquals(ObTenantPreCheckResult checkItemHolder, ObTenantEntity tenant,
            TenantStatus expectStatus) {
        if (!expectStatus.equals(tenant.getStatus())) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_TENANT_STATUS_NOT_NORMAL,
                    tenant.getName(), tenant.getStatus());
        }
    }

    /**
     * Counts leaderless log streams through the entity's obTenantId. Any count of one or more,
     * whether 1 or 7, adds a single error, not one per stream.
     */
    static void checkTenantLsHasLeader(ObTenantPreCheckResult checkItemHolder, TenantOperator tenantOperator,
            ObTenantEntity tenant) {
        Long count = tenantOperator.countNoLeaderLogStream(tenant.getObTenantId());
        if (count > 0) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_STANDBY_TENANT_HAS_LOG_STREAM_NO_LEADER,
                    tenant.getName());
        }
    }

    /**
     * True when no stream reports the LEADER role, so an empty list also gives true. For example,
     * [FOLLOWER, FOLLOWER] gives true and [FOLLOWER, LEADER] gives false. A null role never
     * matches LEADER.
     */
    static boolean checkTenantAllLsNoLeader(TenantOperator tenantOperator, Long obTenantId) {
        List<ObLogStreamStat> logStreamStatList = tenantOperator.getLogStreamStat(obTenantId);
        return logStreamStatList.stream().noneMatch(
                lsStat -> ObLsRole.LEADER.equals(lsStat.getRole()));
    }

    static boolean checkTenantRecoveryDelayNotConfigured(ObTenantPreCheckResult result,
            String tenantName, String obVersion, Long obTenantId,
            TenantOperator tenantOperator) {
        // An OB version without recovery-delay support passes at once, with no query and no entry
        // added.
        if (!TenantValidateUtils.versionSupportStandbyRecoveryDelay(obVersion)) {
            return true;
        }
        ObLogRestoreSource restoreSource;
        // A failed query is logged, recorded as an error and returns false, so an unknown delay
        // never passes as zero.
        try {
            restoreSource = tenantOperator.getLogRestoreSource(obTenantId);
        } catch (Exception e) {
            LoggerFactory.getLogger(ObTenantOperationChecker.class)
                    .warn("Failed to get recovery delay for standby tenant {}, error: {}", tenantName, e.getMessage());
            addInvalidPreCheckResult(result,
                    ErrorCodes.OB_STANDBY_RECOVERY_DELAY_QUERY_FAILED, tenantName);
            return false;
        }
        // A null source, a null delay, or a zero or negative delay all pass.
        Long recoveryDelay = restoreSource == null ? null : restoreSource.getRecoveryDelay();
        if (recoveryDelay != null && recoveryDelay > 0) {
            // The message shows the delay divided by 1000000 with integer division, so 90500000
            // shows as 90 and 999999 would show as 0.
            addInvalidPreCheckResult(result,
                    ErrorCodes.OB_STANDBY_DELAYED_TENANT_SWITCHOVER_NOT_ALLOWED, tenantName, recoveryDelay / 1000000);
            return false;
        }
        return true;
    }

    /**
     * Check if standby tenant's delayTime is OK
     *
     * @param syncDelayTime should not be null
     * @param maxDelayTimeMillis should not be null
     * @return true if and only if delay time query succeed and is not greater than maxDelayTimeMillis
     */
    static boolean checkTenantDelayTimeLess(ObTenantPreCheckResult result, String tenantName,
            Optional<Long> syncDelayTime, Long maxDelayTimeMillis) {
        // An empty Optional means no delay reading is available; it fails instead of passing.
        if (!syncDelayTime.isPresent()) {
            addInvalidPreCheckResult(result,
                    ErrorCodes.OB_STANDBY_TENANT_SYNC_DELAY_UNAVAILABLE, tenantName);
            return false;
        }
        // Fails only when the delay is strictly greater than the limit. With a limit of 5000, a
        // delay of 5000 passes and 5001 fails, and the message carries both values.
        if (maxDelayTimeMillis.compareTo(syncDelayTime.get()) < 0) {
            addInvalidPreCheckResult(result,
                    ErrorCodes.OB_STANDBY_TENANT_SYNC_DELAY_TIME_OVER_LIMITED,
                    tenantName, syncDelayTime.get(), maxDelayTimeMillis);
            return false;
        }
        return true;
    }

    /**
     * Reads the lock flag from the live ObTenant; only a locked tenant adds an error.
     */
    static void checkTenantNotLock(ObTenantPreCheckResult checkItemHolder, ObTenant obTenant) {
        if (obTenant.isLocked()) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_TENANT_IS_LOCKED,
                    obTenant.getTenantName());
        }
    }

    static void checkTenantTransformStatusNormal(ObTenantPreCheckResult checkItemHolder, ObTenantEntity standby,
            TenantOperator tenantOperator) {
        // Reads the restore status of each log stream for the standby. A single abnormal stream
        // adds one error, and an empty list passes. Each entry needs a non-null sync status, since
        // isNormal is called on it.
        List<ObLsLogRestoreStatus> restoreStatusList = tenantOperator.getLogRestoreStatus(standby.getObTenantId());
        boolean abnormal = restoreStatusList.stream().anyMatch(r -> !r.getSyncStatus().isNormal());
        if (abnormal) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_STANDBY_TENANT_RESTORE_STATUS_ABNORMAL,
                    standby.getName());
        }
    }

    /**
     * Fails only when the primary's cluster has a certificate group and the standby's does not.
     * Neither, both, or only the standby having one all pass. Both entities need a non-null
     * ObCluster.
     */
    static void checkSSLAuth(ObTenantPreCheckResult checkItemHolder, ObTenantEntity primary, ObTenantEntity standby) {
        if (primary.getObCluster().getCertificateGroup() != null
                && standby.getObCluster().getCertificateGroup() == null) {
            addInvalidPreCheckResult(checkItemHolder, ErrorCodes.OB_STANDBY_TENANT_NO_SSL_NOT_ALLOWED);
        }
    }

    /**
     * The first failure turns valid to false and later calls leave it false, so valid ends true
     * only if no error was added. The message is localized by the I18nService bean, looked up on
     * each call, using the code's key and args. The numeric code is stored beside the message, but
     * the args are not, unlike with warnings.
     */
    static void addInvalidPreCheckResult(ObTenantPreCheckResult obTenantPreCheckResult, ErrorCodes errorCode,
            Object... args) {
        if (obTenantPreCheckResult.isValid()) {
            obTenantPreCheckResult.setValid(false);
        }
        String errorMessage = BeanUtils.getBean(I18nService.class).i18n(errorCode.getKey(), args);
        ObTenantPreCheckResult.PreCheckResult preCheckResult = ObTenantPreCheckResult.PreCheckResult.builder()
                .errorCode(errorCode.getCode())
                .errorMessage(errorMessage)
                .build();
        obTenantPreCheckResult.getCheckResults().add(preCheckResult);
    }

    /**
     * The list is fresh and mutable because both add methods append to it. The cluster name and
     * service name stay unset when the entity has no cluster or no service name.
     */
    static ObTenantPreCheckResult initPreCheckResult(ObTenantEntity entity) {
        ObTenantPreCheckResult preCheckResult = new ObTenantPreCheckResult();
        preCheckResult.setValid(true);
        preCheckResult.setTenantId(entity.getId());
        preCheckResult.setName(entity.getName());
        preCheckResult.setClusterId(entity.getClusterId());
        if (entity.getObCluster() != null) {
            preCheckResult.setClusterName(entity.getObCluster().getName());
        }
        if (entity.getServiceName() != null) {
            preCheckResult.setServiceName(entity.getServiceName());
        }
        preCheckResult.setCheckResults(new ArrayList<>());
        return preCheckResult;
    }

    /**
     * Adds an entry flagged as a warning that also keeps the raw args, and leaves valid as it is.
     */
    static void addWarningPreCheckResult(ObTenantPreCheckResult obTenantPreCheckResult, ErrorCodes errorCode,
            Object... args) {
        String errorMessage = BeanUtils.getBean(I18nService.class).i18n(errorCode.getKey(), args);
        ObTenantPreCheckResult.PreCheckResult preCheckResult = ObTenantPreCheckResult.PreCheckResult.builder()
                .errorCode(errorCode.getCode())
                .args(args)
                .errorMessage(errorMessage)
                .warning(true)
                .build();
        obTenantPreCheckResult.getCheckResults().add(preCheckResult);
    }

}
