/*
 * Arbitration status enum of four constants, in ordinal order ENABLED, DISABLED, ENABLING,
 * DISABLING.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

public enum TenantArbitrationStatus {
    ENABLED,
    DISABLED,
    ENABLING,
    DISABLING;
}
