/*
 * Restore state of a tenant: normal, restoring or failed.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum TenantRestoreStatus {
    NORMAL,
    RESTORING,
    FAILED;
}
