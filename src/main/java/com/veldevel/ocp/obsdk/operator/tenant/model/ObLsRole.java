/*
 * Role held in ObLogStreamStat.role; only two values exist, LEADER and FOLLOWER.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

public enum ObLsRole {
    LEADER,
    FOLLOWER;
}
