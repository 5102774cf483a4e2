/*
 * Restore data mode kept in ObTenant.restoreDataMode, either NORMAL or REMOTE.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

public enum RestoreDataMode {
    NORMAL,
    REMOTE;
}
