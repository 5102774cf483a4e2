/*
 * Static guards run before cluster operations. Most methods compare a cluster, zone or server
 * against a required sync status, version range, lifecycle status, zone set or storage mode, and
 * report a localized error code through ExceptionUtils when it does not match. isReadOnlyPrimary
 * instead returns a boolean. Overloads for ObClusterEntity and ObClusterOverview apply the same
 * rule to either form of cluster record. The class keeps no state of its own, so checks can be
 * combined in any order; checkUpgradeVersion reads a property through a bean lookup.
 */
package com.veldevel.ocp.obops.cluster.helper;

import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObSyncStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.property.PropertyManager;
import com.veldevel.ocp.core.util.BeanUtils;
import com.veldevel.ocp.core.util.ExceptionUtils;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.obsdk.util.ObSdkUtils;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;

public class ClusterValidateUtils {

    /**
     * The error carries the cluster name, cluster id and the offending sync status; a null sync
     * status fails on isReadOnly before the check can report.
     */
    public static void checkNotReadOnly(ObClusterEntity cluster) {
        ObSyncStatus syncStatus = cluster.getSyncStatus();
        ExceptionUtils.require(!syncStatus.isReadOnly(),
                ErrorCodes.OB_CLUSTER_SYNC_STATUS_INVALID,
                cluster.getName(), cluster.getObClusterId(), syncStatus);
    }

    /**
     * Same rule as the entity overload, applied to the overview record's sync status.
     */
    public static void checkNotReadOnly(ObClusterOverview cluster) {
        ObSyncStatus syncStatus = cluster.getSyncStatus();
        ExceptionUtils.require(!syncStatus.isReadOnly(),
                ErrorCodes.OB_CLUSTER_SYNC_STATUS_INVALID,
                cluster.getName(), cluster.getObClusterId(), syncStatus);
    }

    /**
     * The result of ObSdkUtils.versionAfter decides the outcome, including how equal versions are
     * treated.
     */
    public static void validateClusterVersionAfter(ObClusterEntity entity, String tarVersion) {
        boolean versionMatched = ObSdkUtils.versionAfter(entity.getObVersion(), tarVersion);
        ExceptionUtils.illegalArgs(versionMatched,
                ErrorCodes.OB_CLUSTER_VERSION_NOT_VALID,
                entity.getName(), entity.getObClusterId(), tarVersion);
    }

    /**
     * Mirror of validateClusterVersionAfter, using versionBefore on the same version string.
     */
    public static void validateClusterVersionBefore(ObClusterEntity entity, String tarVersion) {
        boolean versionMatched = ObSdkUtils.versionBefore(entity.getObVersion(), tarVersion);
        ExceptionUtils.illegalArgs(versionMatched,
                ErrorCodes.OB_CLUSTER_VERSION_NOT_VALID,
                entity.getName(), entity.getObClusterId(), tarVersion);
    }

    public static void validateClusterVersionBefore(ObClusterOverview overview, String tarVersion) {
        boolean versionMatched = ObSdkUtils.versionBefore(overview.getObVersion(), tarVersion);
        ExceptionUtils.illegalArgs(versionMatched,
                ErrorCodes.OB_CLUSTER_VERSION_NOT_VALID,
                overview.getName(), overview.getObClusterId(), tarVersion);
    }

    /**
     * The expected status is the receiver of equals, so a null entity status fails the check
     * instead of throwing; the expected status itself must be non-null.
     */
    public static void validateClusterStatusEquals(ObClusterEntity entity, ObClusterStatus status) {
        boolean statusMatched = status.equals(entity.getStatus());
        ExceptionUtils.illegalArgs(statusMatched,
                ErrorCodes.OB_CLUSTER_STATUS_NOT_VALID,
                obClusterIdentifier(entity), entity.getStatus());
    }

    /**
     * Clusters are checked in list order and the first mismatch is the one reported; an empty list
     * passes.
     */
    public static void validateClusterStatusEquals(List<ObClusterEntity> clusters, ObClusterStatus status) {
        for (ObClusterEntity entity : clusters) {
            boolean statusMatched = status.equals(entity.getStatus());
            ExceptionUtils.illegalArgs(statusMatched,
                    ErrorCodes.OB_CLUSTER_STATUS_NOT_VALID,
                    obClusterIdentifier(entity), entity.getStatus());
        }
    }

    public static void validateClusterStatusIn(ObClusterEntity entity, List<ObClusterStatus> statusList) {
        boolean statusMatched = statusList.contains(entity.getStatus());
        ExceptionUtils.illegalArgs(statusMatched,
                ErrorCodes.OB_CLUSTER_STATUS_NOT_VALID,
                obClusterIdentifier(entity), entity.getStatus());
    }

    /**
     * Inverse of validateClusterStatusIn: an empty list accepts every status.
     */
    public static void validateClusterStatusNotIn(ObClusterEntity entity, List<ObClusterStatus> statusList) {
        boolean statusMatched = !statusList.contains(entity.getStatus());
        ExceptionUtils.illegalArgs(statusMatched,
                ErrorCodes.OB_CLUSTER_STATUS_NOT_VALID,
                obClusterIdentifier(entity), entity.getStatus());
    }

    /**
     * Zone errors carry only the zone name, not the status found.
     */
    public static void validateZoneStatusEquals(ObZoneEntity entity, ObZoneStatus status) {
        boolean statusMatched = status.equals(entity.getStatus());
        ExceptionUtils.illegalArgs(statusMatched, ErrorCodes.OB_ZONE_STATUS_NOT_VALID, entity.getName());
    }

    public static void validateZoneStatusIn(ObZoneEntity entity, List<ObZoneStatus> statusList) {
        boolean statusMatched = statusList.contains(entity.getStatus());
        ExceptionUtils.illegalArgs(statusMatched, ErrorCodes.OB_ZONE_STATUS_NOT_VALID,
                entity.getName());
    }

    /**
     * The error carries the allowed status list rather than the server's identity.
     */
    public static void validateServerStatusIn(ObServerEntity entity, List<ObServerStatus> statusList) {
        boolean statusMatched = statusList.contains(entity.getStatus());
        ExceptionUtils.illegalArgs(statusMatched, ErrorCodes.OB_SERVER_STATUS_NOT_VALID, statusList);
    }

    /**
     * Only DISTRIBUTED_SHARED_STORAGE is rejected; every other mode, and a null mode, passes.
     */
    public static void validateNotSharedStorage(ObClusterEntity cluster) {
        if (cluster.getClusterMode() == ClusterMode.DISTRIBUTED_SHARED_STORAGE) {
            ExceptionUtils.throwLocalized(ErrorCodes.OB_CLUSTER_AI_FEATURE_NOT_SUPPORTED);
        }
    }

    /**
     * For a cluster named "c1" with id 3 this yields "c1:3".
     */
    private static String obClusterIdentifier(ObClusterEntity entity) {
        return entity.getName() + ":" + entity.getObClusterId();
    }

    /**
     * Constants are the receivers of equals, so null type or sync status yields false rather than
     * an exception.
     */
    public static boolean isReadOnlyPrimary(ObClusterEntity entity) {
        return ObClusterType.PRIMARY.equals(entity.getType()) &&
                ObSyncStatus.DISABLED_WITH_READ_ONLY.equals(entity.getSyncStatus());
    }

    public static void checkUpgradeVersion(ObVersion curr, ObVersion dest) {
        // With downgrade allowed, only short versions are compared, and the outcome is whatever
        // versionAfter gives for dest against curr.
        if (BeanUtils.getBean(PropertyManager.class).isAllowObDowngrade()) {
            ExceptionUtils.illegalArgs(
                    ObSdkUtils.versionAfter(dest.getShortVersion(), curr.getShortVersion()),
                    ErrorCodes.OB_CLUSTER_UPGRADE_TARGET_VERSION_INVALID);
        } else {
            // Otherwise the full ObVersion ordering must put curr strictly below dest, so
            // upgrading to the same version is rejected.
            ExceptionUtils.illegalArgs(
                    curr.compareTo(dest) < 0,
                    ErrorCodes.OB_CLUSTER_UPGRADE_TARGET_VERSION_INVALID);
        }
    }

    public static void checkZoneOrder(ObClusterEntity primary, List<String> zoneOrder) {
        // A null or empty order means no ordering was requested.
        if (CollectionUtils.isEmpty(zoneOrder)) {
            return;
        }
        Set<String> currentZones = primary.getZones().stream().map(ObZoneEntity::getName).collect(Collectors.toSet());
        // The order must name exactly the primary's zones. For zones {z1,z2,z3}: [z3,z1,z2]
        // passes. [z1,z2] fails on size. [z1,z1,z2] has matching size but fails because
        // order.containsAll misses z3.
        boolean valid = currentZones.size() == zoneOrder.size() && currentZones.containsAll(zoneOrder)
                && zoneOrder.containsAll(currentZones);
        ExceptionUtils.require(valid, ErrorCodes.COMMON_ILLEGAL_ARGUMENT, zoneOrder);
    }

}
