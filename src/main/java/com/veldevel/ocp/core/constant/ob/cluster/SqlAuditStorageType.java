/*
 * Where collected SQL audit data is stored: locally or remotely.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum SqlAuditStorageType {
    LOCAL,
    REMOTE;
}
