/*
 * Replica kinds: full, read-only, log-only and ENCRYPTVOTE, as named.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum ReplicaType {
    FULL,
    READONLY,
    LOGONLY,
    ENCRYPTVOTE;
}
