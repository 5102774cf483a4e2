/*
 * Management-side lifecycle state of a cluster, held in ObClusterEntity.status.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum ObClusterStatus {
    RUNNING,
    CREATING,
    STOPPED,
    ABNORMAL,
    UPGRADING,
    DELETING;
}
