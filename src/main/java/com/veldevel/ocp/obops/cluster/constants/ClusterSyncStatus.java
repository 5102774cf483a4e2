/*
 * Enumerates the log statuses of cluster sync under module number 605, each pairing a status
 * number with a message template. The numbers are grouped by scope: 1xx for the cluster itself,
 * 2xx for zones and 3xx for servers. Within each group, x01 to x03 record a detected deletion,
 * addition or change, and x11 to x13 record a status update. Each {} in a format marks one value
 * to be supplied when the status is logged, in the order written.
 */
package com.veldevel.ocp.obops.cluster.constants;

import com.veldevel.ocp.core.logging.LoggingModule;
import com.veldevel.ocp.core.logging.LoggingStatus;

@LoggingStatus.Module(num = 605)
public enum ClusterSyncStatus implements LoggingStatus {
    @LoggingStatus.Desc(num = 101, format = "detect ob version changed, clusterId={}, previous={}, current={}")
    UpdateClusterVersion,

    @LoggingStatus.Desc(num = 102, format = "detect ob cluster type changed, clusterId={}, previous={}, current={}")
    UpdateClusterType,

    /**
     * The two string pieces are joined at compile time into one template with five placeholders.
     */
    @LoggingStatus.Desc(num = 103, format = "detect cluster sync status changed, "
            + "clusterId={}, clusterName={}, obClusterId={}, previous={}, current={}")
    UpdateClusterSyncStatus,

    @LoggingStatus.Desc(num = 111, format = "update cluster status, clusterId={}, oldStatus={}, newStatus={}")
    UpdateClusterStatus,

    @LoggingStatus.Desc(num = 201, format = "detect deleted zone, zone={}")
    DeletedZoneDetected,

    @LoggingStatus.Desc(num = 202, format = "detect new zone, zone={}")
    NewZoneDetected,

    @LoggingStatus.Desc(num = 203, format = "detect zone changed, before={}, current={}")
    ChangedZoneDetected,

    @LoggingStatus.Desc(num = 211, format = "update zone status, zone={}, obStatus={}, oldStatus={}, newStatus={}")
    UpdateZoneStatusByObStatus,

    @LoggingStatus.Desc(num = 301, format = "detect deleted server, server={}")
    DeletedServerDetected,

    @LoggingStatus.Desc(num = 302, format = "detect new server, server={}")
    NewServerDetected,

    @LoggingStatus.Desc(num = 303, format = "detect server changed, before={}, current={}")
    ChangedServerDetected,

    /**
     * The server status updates 311, 312 and 313 differ by what drove the change (the OB-reported
     * status, a stop time, or the zone), and each one logs the old and new status.
     */
    @LoggingStatus.Desc(num = 311, format = "update server status by ob status, "
            + "server={}, obStatus={}, oldStatus={}, newStatus={}")
    UpdateServerStatusByObStatus,

    @LoggingStatus.Desc(num = 312, format = "update server status by stop time, "
            + "server={}, stopTime={}, oldStatus={}, newStatus={}")
    UpdateServerStatusByStopTime,

    @LoggingStatus.Desc(num = 313, format = "update server status by zone, "
            + "server={}, zone={}, oldStatus={}, newStatus={}")
    UpdateServerStatusByZone;

    /**
     * Logging module built by LoggingStatus.moduleGeneral from this enum's class, so the statuses
     * above share it.
     */
    public static final LoggingModule SyncCluster = LoggingStatus.moduleGeneral(ClusterSyncStatus.class);
}
