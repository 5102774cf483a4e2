/*
 * Two arbitration states, ACTIVE and INACTIVE, with no fields or methods.
 */
package com.veldevel.ocp.obsdk.enums;

public enum ObArbitrationStatus {
    ACTIVE,
    INACTIVE;
}
