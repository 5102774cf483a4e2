/*
 * Management-side lifecycle state of one server, kept in ObServerEntity.status.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum ObServerStatus {
    CREATING,
    RUNNING,
    STOPPED,
    DELETING,
    ABNORMAL;
}
