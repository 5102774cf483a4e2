/*
 * Management-side lifecycle state of a zone, kept in ObZoneEntity.status.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum ObZoneStatus {
    RUNNING,
    CREATING,
    STOPPED,
    DELETING;
}
