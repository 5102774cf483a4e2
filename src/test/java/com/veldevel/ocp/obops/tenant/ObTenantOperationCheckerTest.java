/*
 * Exercises the ObTenantOperationChecker pre-check helpers, each of which tests one condition and,
 * when it does not hold, appends an item to a shared ObTenantPreCheckResult built from a tenant
 * entity. A test calls several checks in a row and then reads the appended messages in call order;
 * an invalid item clears the result's valid flag, while a warning leaves it set. Fixtures are
 * plain entities and an InMemoryTenantOperator that returns preset log stream, restore status and
 * restore source data per OB tenant id. A Spring context with BeanUtils and I18nService is started
 * once for the class, and the expected messages are the rendered English texts.
 */
package com.veldevel.ocp.obops.tenant;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.i18n.I18nService;
import com.veldevel.ocp.core.metadb.repo.certificate.CertificateGroupEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.util.BeanUtils;
import com.veldevel.ocp.obops.tenant.model.ObTenantPreCheckResult;
import com.veldevel.ocp.obops.tenant.model.ObTenantPreCheckResult.PreCheckResult;
import com.veldevel.ocp.obsdk.accessor.standby.model.LogRestoreSyncStatus;
import com.veldevel.ocp.obsdk.accessor.standby.model.ObLogRestoreSource;
import com.veldevel.ocp.obsdk.accessor.standby.model.ObLsLogRestoreStatus;
import com.veldevel.ocp.obsdk.operator.InMemoryTenantOperator;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLogStreamStat;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLsRole;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObTenant;
import com.veldevel.ocp.obsdk.operator.tenant.model.RestoreDataMode;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantSwitchoverStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantType;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class ObTenantOperationCheckerTest {

    private static AnnotationConfigApplicationContext context;

    /**
     * JUnit creates a new test instance per method by default, so each test starts with an empty,
     * valid result for tenant t1.
     */
    private final ObTenantPreCheckResult result = ObTenantOperationChecker.initPreCheckResult(tenant(1L, "t1"));

    @BeforeAll
    static void startContext() {
        context = new AnnotationConfigApplicationContext(BeanUtils.class, I18nService.class);
    }

    @AfterAll
    static void closeContext() {
        context.close();
    }

    @Test
    void failedItemMakesResultInvalidWarningDoesNot() {
        // initPreCheckResult copies the entity's fields; cluster id 10 and name "c1" come from the
        // fixture (9 + 1 and "c" + 1).
        assertThat(result).extracting("valid", "tenantId", "name", "clusterId", "clusterName", "serviceName")
                .containsExactly(true, 1L, "t1", 10L, "c1", "srv_t1");

        // The warning item keeps its args array while the invalid item is expected with null args,
        // as the second tuple shows.
        ObTenantOperationChecker.addWarningPreCheckResult(result, ErrorCodes.OB_TENANT_IS_LOCKED, "t1");
        assertThat(result.isValid()).isTrue();
        ObTenantOperationChecker.addInvalidPreCheckResult(result, ErrorCodes.OB_TENANT_IS_LOCKED, "t1");

        assertThat(result.isValid()).isFalse();
        assertThat(result.getCheckResults()).extracting(PreCheckResult::getErrorCode, PreCheckResult::getErrorMessage,
                PreCheckResult::isWarning, PreCheckResult::getArgs).containsExactly(
                        tuple("OB_TENANT_IS_LOCKED", "Tenant t1 is locked.", true, new Object[] {"t1"}),
                        tuple("OB_TENANT_IS_LOCKED", "Tenant t1 is locked.", false, null));
    }

    @Test
    void itemsPassWhenExpectedAndFailOtherwise() {
        // The baseline ObTenant matches every expected value, so no item is added and the result
        // stays valid.
        checkObTenant(obTenant());
        assertThat(result.isValid()).isTrue();

        // Each of the five changes breaks one check, in the same order as checkObTenant, which
        // yields the first five messages.
        ObTenant obTenant = obTenant();
        obTenant.setRecoveryUntilScn(100L);
        obTenant.setTenantType(TenantType.META);
        obTenant.setRestoreDataMode(RestoreDataMode.REMOTE);
        obTenant.setSwitchoverStatus(TenantSwitchoverStatus.SWITCHING_TO_PRIMARY);
        obTenant.setLocked(true);
        checkObTenant(obTenant);
        // Fixture tenants are STANDBY and FAILOVER, and this cluster is STOPPED, so the checks
        // expecting RUNNING, PRIMARY and NORMAL all fail; its cluster name is "c2".
        ObTenantEntity standby = tenant(2L, "t2");
        standby.getObCluster().setStatus(ObClusterStatus.STOPPED);
        ObTenantEntity primary = tenant(3L, "t3");
        // Only the primary's cluster gets a certificate group; the standby's stays unset, which
        // produces the SSL mismatch message.
        primary.getObCluster().setCertificateGroup(new CertificateGroupEntity());
        ObTenantOperationChecker.checkClusterStatusEquals(result, standby.getObCluster(), ObClusterStatus.RUNNING);
        ObTenantOperationChecker.checkTenantRoleEquals(result, standby, TenantRole.PRIMARY);
        ObTenantOperationChecker.checkTenantStatusEquals(result, standby, TenantStatus.NORMAL);
        ObTenantOperationChecker.checkSSLAuth(result, primary, standby);

        // Items are appended, so the message order matches the call order above.
        assertThat(messages()).containsExactly(
                "The recovery of standby tenant t1 is not unlimited.",
                "The type of tenant t1 is META.",
                "The restore data mode of tenant t1 is invalid.",
                "The switchover status of tenant t1 is SWITCHING_TO_PRIMARY, which does not allow this operation.",
                "Tenant t1 is locked.",
                "The status of c2 is STOPPED, which does not allow this operation.",
                "The role of tenant t2 is STANDBY.",
                "The status of tenant t2 is FAILOVER.",
                "The primary cluster uses SSL but the standby cluster does not.");
    }

    @Test
    void logStreamAndRestoreItemsReadTheTenantOperator() {
        // OB tenant 101 (t1) has log stream 1 with a leader and stream 1001 with only a follower;
        // OB tenant 102 (t2) has stream 1 with only a follower.
        InMemoryTenantOperator operator = new InMemoryTenantOperator();
        operator.setLogStreamStats(101L, List.of(ls(1L, ObLsRole.LEADER), ls(1L, ObLsRole.FOLLOWER),
                ls(1001L, ObLsRole.FOLLOWER)));
        operator.setLogStreamStats(102L, List.of(ls(1L, ObLsRole.FOLLOWER)));
        ObLsLogRestoreStatus normal = new ObLsLogRestoreStatus();
        normal.setSyncStatus(LogRestoreSyncStatus.NORMAL);
        ObLsLogRestoreStatus failed = new ObLsLogRestoreStatus();
        failed.setSyncStatus(LogRestoreSyncStatus.FETCH_LOG_FAILED);
        // Only OB tenant 102 gets restore statuses: one NORMAL and one FETCH_LOG_FAILED.
        operator.setLogRestoreStatuses(102L, List.of(normal, failed));

        // t1 fails because stream 1001 has no leader, even though stream 1 has one.
        ObTenantOperationChecker.checkTenantLsHasLeader(result, operator, tenant(1L, "t1"));
        // t1 has no restore statuses and adds no item; for t2 a single failed status among normal
        // ones is enough to add the abnormal message.
        ObTenantOperationChecker.checkTenantTransformStatusNormal(result, tenant(1L, "t1"), operator);
        ObTenantOperationChecker.checkTenantTransformStatusNormal(result, tenant(2L, "t2"), operator);

        assertThat(messages()).containsExactly("Tenant t1 has log streams without a leader.",
                "The log restore of standby tenant t2 is abnormal.");
        // checkTenantAllLsNoLeader returns false when any stream has a leader (101) and true when
        // none has one (102); the message list shows it adds no items.
        assertThat(ObTenantOperationChecker.checkTenantAllLsNoLeader(operator, 101L)).isFalse();
        assertThat(ObTenantOperationChecker.checkTenantAllLsNoLeader(operator, 102L)).isTrue();
    }

    @Test
    void recoveryDelayFailsWhenConfiguredOrUnreadable() {
        InMemoryTenantOperator operator = new InMemoryTenantOperator();
        assertThat(checkRecoveryDelay("4.2.0.0", operator)).isTrue();
        assertThat(checkRecoveryDelay("4.2.1.0", operator)).isFalse();
        operator.setLogRestoreSource(101L, new ObLogRestoreSource());
        // A source with no delay set passes.
        assertThat(checkRecoveryDelay("4.2.1.0", operator)).isTrue();
        // The operator returns the stored source, so setting the delay here changes what the next
        // check reads; 30,000,000 is reported as 30 seconds, i.e. divided by 1,000,000.
        operator.getLogRestoreSource(101L).setRecoveryDelay(30_000_000L);
        assertThat(checkRecoveryDelay("4.2.1.0", operator)).isFalse();

        assertThat(messages()).containsExactly("Failed to query the recovery delay of standby tenant t1.",
                "Standby tenant t1 has a recovery delay of 30 seconds; switchover is not allowed.");
    }

    @Test
    void delayTimeMustBeKnownAndWithinLimit() {
        // A delay equal to the limit passes (500 against 500), an empty Optional fails as
        // unavailable, and 800 fails with both values given in milliseconds.
        assertThat(ObTenantOperationChecker.checkTenantDelayTimeLess(result, "t1", Optional.of(500L), 500L)).isTrue();
        assertThat(ObTenantOperationChecker.checkTenantDelayTimeLess(result, "t1", Optional.empty(), 500L)).isFalse();
        assertThat(ObTenantOperationChecker.checkTenantDelayTimeLess(result, "t1", Optional.of(800L), 500L)).isFalse();

        assertThat(messages()).containsExactly("The sync delay of standby tenant t1 is unavailable.",
                "The sync delay of standby tenant t1 is 800 ms, over the limit of 500 ms.");
    }

    /**
     * Fixes the tenant name t1 and OB tenant id 101 so only the version and operator vary.
     */
    private boolean checkRecoveryDelay(String obVersion, InMemoryTenantOperator operator) {
        return ObTenantOperationChecker.checkTenantRecoveryDelayNotConfigured(result, "t1", obVersion, 101L,
                operator);
    }

    /**
     * Runs the five ObTenant checks in a fixed order, which sets the order of their messages.
     */
    private void checkObTenant(ObTenant obTenant) {
        ObTenantOperationChecker.checkTenantRecoverUntilUnlimited(result, obTenant);
        ObTenantOperationChecker.checkTenantTypeEquals(result, obTenant, TenantType.USER);
        ObTenantOperationChecker.checkTenantRestoreDataModeEquals(result, obTenant, RestoreDataMode.NORMAL);
        ObTenantOperationChecker.checkTenantSwitchoverStatusEquals(result, obTenant, TenantSwitchoverStatus.NORMAL);
        ObTenantOperationChecker.checkTenantNotLock(result, obTenant);
    }

    /**
     * Asserts the result is invalid before returning, so every caller also confirms that at least
     * one item failed.
     */
    private List<String> messages() {
        assertThat(result.isValid()).isFalse();
        return result.getCheckResults().stream().map(PreCheckResult::getErrorMessage).toList();
    }

    /**
     * Derived values: OB tenant id 100 + id, cluster id 9 + id, cluster name "c" + id, so id 2
     * gives OB tenant 102 and cluster 11 "c2". The STANDBY and FAILOVER defaults make the role and
     * status checks fail unless a test changes them.
     */
    private static ObTenantEntity tenant(Long id, String name) {
        ObTenantEntity tenant = new ObTenantEntity();
        tenant.setId(id);
        tenant.setName(name);
        tenant.setObTenantId(100 + id);
        tenant.setServiceName("srv_" + name);
        tenant.setRole(TenantRole.STANDBY);
        tenant.setStatus(TenantStatus.FAILOVER);
        tenant.setObCluster(ObClusterEntity.builder().id(9 + id).name("c" + id).build());
        return tenant;
    }

    private static ObTenant obTenant() {
        ObTenant obTenant = new ObTenant();
        obTenant.setTenantName("t1");
        // RECOVER_UNTIL_UNLIMITED_SCN is the value the recovery check accepts; any other value,
        // such as 100, fails.
        obTenant.setRecoveryUntilScn(ObTenantOperationChecker.RECOVER_UNTIL_UNLIMITED_SCN);
        obTenant.setTenantType(TenantType.USER);
        obTenant.setRestoreDataMode(RestoreDataMode.NORMAL);
        obTenant.setSwitchoverStatus(TenantSwitchoverStatus.NORMAL);
        return obTenant;
    }

    private static ObLogStreamStat ls(Long lsId, ObLsRole role) {
        ObLogStreamStat stat = new ObLogStreamStat();
        stat.setLsId(lsId);
        stat.setRole(role);
        return stat;
    }
}
