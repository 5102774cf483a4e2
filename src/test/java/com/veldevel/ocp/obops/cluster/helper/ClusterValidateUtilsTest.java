/*
 * Tests ClusterValidateUtils' guards on cluster, zone and server state and its upgrade version
 * check. A passing check returns silently; a failing one throws IllegalArgumentException with a
 * given errorCode. The first test builds one running, valid-sync, shared-nothing primary cluster
 * and runs every check that should pass. It then runs the failing variants, and finally changes
 * sync status and mode on the same entity to reach the read-only and shared-storage rejections.
 * The second test builds a fresh Spring context on a MockEnvironment before each group of upgrade
 * checks, so the allow-downgrade property set there changes which targets are accepted.
 */
package com.veldevel.ocp.obops.cluster.helper;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObSyncStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;
import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.i18n.ErrorCode;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.i18n.I18nService;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.property.PropertyManager;
import com.veldevel.ocp.core.util.BeanUtils;
import com.veldevel.ocp.core.version.ob.ObVersion;

import java.util.List;

import org.assertj.core.api.AbstractThrowableAssert;
import org.assertj.core.api.ThrowableAssert.ThrowingCallable;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.mock.env.MockEnvironment;

class ClusterValidateUtilsTest {

    @Test
    void guardsTheClusterState() {
        ObZoneEntity zone = new ObZoneEntity();
        zone.setName("zone1");
        zone.setStatus(ObZoneStatus.RUNNING);
        ObClusterEntity cluster = ObClusterEntity.builder().name("c1").obClusterId(11L).obVersion("4.2.1.0")
                .type(ObClusterType.PRIMARY).status(ObClusterStatus.RUNNING).syncStatus(ObSyncStatus.VALID)
                .clusterMode(ClusterMode.DISTRIBUTED_SHARED_NOTHING).zones(List.of(zone)).build();
        ObServerEntity server = ObServerEntity.builder().status(ObServerStatus.RUNNING).build();
        ClusterValidateUtils.checkNotReadOnly(cluster);
        ClusterValidateUtils.validateClusterVersionAfter(cluster, "4.2.1.0");
        ClusterValidateUtils.validateClusterVersionBefore(cluster, "4.2.1.1");
        // The list overload is used for the passing case; the single-cluster overload is used in
        // the failing case below.
        ClusterValidateUtils.validateClusterStatusEquals(List.of(cluster), ObClusterStatus.RUNNING);
        ClusterValidateUtils.validateClusterStatusIn(cluster, List.of(ObClusterStatus.RUNNING));
        ClusterValidateUtils.validateClusterStatusNotIn(cluster, List.of(ObClusterStatus.STOPPED));
        ClusterValidateUtils.validateZoneStatusEquals(zone, ObZoneStatus.RUNNING);
        ClusterValidateUtils.validateServerStatusIn(server, List.of(ObServerStatus.RUNNING));
        ClusterValidateUtils.validateNotSharedStorage(cluster);
        // Passes because the names match the cluster's single zone. A list that adds "zone2" fails
        // below with COMMON_ILLEGAL_ARGUMENT.
        ClusterValidateUtils.checkZoneOrder(cluster, List.of("zone1"));
        assertThat(ClusterValidateUtils.isReadOnlyPrimary(cluster)).isFalse();

        // The exception args, rendered through the version-invalid message, must include the
        // cluster name, its id and the required version. This lets the message identify which
        // cluster and which bound failed.
        assertFails(ErrorCodes.OB_CLUSTER_VERSION_NOT_VALID,
                () -> ClusterValidateUtils.validateClusterVersionAfter(cluster, "4.2.1.1"))
                .satisfies(e -> assertThat(new I18nService().i18n(ErrorCodes.OB_CLUSTER_VERSION_NOT_VALID.getKey(),
                        ((IllegalArgumentException) e).getArgs())).contains("c1", "11", "4.2.1.1"));
        assertFails(ErrorCodes.OB_CLUSTER_VERSION_NOT_VALID,
                () -> ClusterValidateUtils.validateClusterVersionBefore(cluster, "4.2.1.0"));
        assertFails(ErrorCodes.OB_CLUSTER_STATUS_NOT_VALID,
                () -> ClusterValidateUtils.validateClusterStatusEquals(cluster, ObClusterStatus.STOPPED));
        assertFails(ErrorCodes.OB_CLUSTER_STATUS_NOT_VALID,
                () -> ClusterValidateUtils.validateClusterStatusNotIn(cluster, List.of(ObClusterStatus.RUNNING)));
        assertFails(ErrorCodes.OB_ZONE_STATUS_NOT_VALID,
                () -> ClusterValidateUtils.validateZoneStatusIn(zone, List.of(ObZoneStatus.STOPPED)));
        assertFails(ErrorCodes.OB_SERVER_STATUS_NOT_VALID,
                () -> ClusterValidateUtils.validateServerStatusIn(server, List.of(ObServerStatus.CREATING)));
        assertFails(ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                () -> ClusterValidateUtils.checkZoneOrder(cluster, List.of("zone1", "zone2")));

        // The same entity is mutated. The read-only sync status makes checkNotReadOnly fail and
        // isReadOnlyPrimary true, since the type is still PRIMARY. Shared-storage mode makes
        // validateNotSharedStorage fail.
        cluster.setSyncStatus(ObSyncStatus.DISABLED_WITH_READ_ONLY);
        cluster.setClusterMode(ClusterMode.DISTRIBUTED_SHARED_STORAGE);
        ObClusterOverview overview = new ObClusterOverview();
        overview.setSyncStatus(ObSyncStatus.DISABLED_WITH_READ_ONLY);
        // The args are the name, the numeric id and the sync status. The overview overload fails
        // with the same code when only its sync status is set.
        assertFails(ErrorCodes.OB_CLUSTER_SYNC_STATUS_INVALID, () -> ClusterValidateUtils.checkNotReadOnly(cluster))
                .hasFieldOrPropertyWithValue("args", new Object[] {"c1", 11L, ObSyncStatus.DISABLED_WITH_READ_ONLY});
        assertFails(ErrorCodes.OB_CLUSTER_SYNC_STATUS_INVALID, () -> ClusterValidateUtils.checkNotReadOnly(overview));
        assertThat(ClusterValidateUtils.isReadOnlyPrimary(cluster)).isTrue();
        // Only the error code is asserted here, not the exception type.
        assertThatThrownBy(() -> ClusterValidateUtils.validateNotSharedStorage(cluster))
                .hasFieldOrPropertyWithValue("errorCode", ErrorCodes.OB_CLUSTER_AI_FEATURE_NOT_SUPPORTED);
    }

    @Test
    void upgradeNeedsAHigherVersionOrBuildUnlessDowngradeIsAllowed() {
        ObVersion current = new ObVersion("4.2.1.0-200");
        startContext(new MockEnvironment());
        ClusterValidateUtils.checkUpgradeVersion(current, new ObVersion("4.2.1.0-300"));
        ClusterValidateUtils.checkUpgradeVersion(current, new ObVersion("4.2.2.0-100"));
        assertUpgradeRejected(current, "4.2.1.0-200");
        assertUpgradeRejected(current, "4.2.1.0-100");

        startContext(new MockEnvironment().withProperty("ocp.ob.upgrade.allow-downgrade", "true"));
        ClusterValidateUtils.checkUpgradeVersion(current, new ObVersion("4.2.1.0-100"));
        ClusterValidateUtils.checkUpgradeVersion(current, new ObVersion("4.2.2.0-100"));
        assertUpgradeRejected(current, "4.2.0.0-300");
    }

    /**
     * ClusterValidateUtils takes no context argument, so the environment reaches it only through
     * the beans registered here. Calling this again swaps the properties seen by later checks.
     */
    private static void startContext(MockEnvironment environment) {
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext();
        context.setEnvironment(environment);
        context.registerBean(BeanUtils.class);
        context.registerBean(PropertyManager.class);
        context.refresh();
    }

    private static void assertUpgradeRejected(ObVersion current, String dest) {
        assertFails(ErrorCodes.OB_CLUSTER_UPGRADE_TARGET_VERSION_INVALID,
                () -> ClusterValidateUtils.checkUpgradeVersion(current, new ObVersion(dest)));
    }

    /**
     * Checks both the exception type and its errorCode, and returns the assertion so callers can
     * chain checks on args or message.
     */
    private static AbstractThrowableAssert<?, ?> assertFails(ErrorCode code, ThrowingCallable check) {
        return assertThatThrownBy(check).isInstanceOf(IllegalArgumentException.class)
                .hasFieldOrPropertyWithValue("errorCode", code);
    }
}
