/*
 * Whether a unit spec is built into the system or custom.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum UnitSpecType {
    SYSTEM,
    CUSTOM;
}
