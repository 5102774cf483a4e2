/*
 * Shares two constant names with TenantProtectionMode but has RESYNCHRONIZATION where that enum
 * has MAXIMUM_AVAILABILITY.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

public enum TenantProtectionLevel {
    MAXIMUM_PERFORMANCE,
    MAXIMUM_PROTECTION,
    RESYNCHRONIZATION;
}
