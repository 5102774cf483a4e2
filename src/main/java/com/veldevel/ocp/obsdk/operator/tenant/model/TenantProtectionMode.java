/*
 * Three protection modes; the same-named constants in TenantProtectionLevel belong to a different
 * enum and are not interchangeable.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

public enum TenantProtectionMode {
    MAXIMUM_PERFORMANCE,
    MAXIMUM_PROTECTION,
    MAXIMUM_AVAILABILITY;
}
