/*
 * Tenant role enum with exactly two values, PRIMARY and STANDBY.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

public enum TenantRole {
    PRIMARY,
    STANDBY;
}
