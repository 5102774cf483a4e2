/*
 * Switchover status held in ObTenant.switchoverStatus; six constants, NORMAL first and FLASHBACK
 * last.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

public enum TenantSwitchoverStatus {
    NORMAL,
    PREPARE_SWITCHING_TO_PRIMARY,
    PREPARE_SWITCHING_TO_STANDBY,
    SWITCHING_TO_PRIMARY,
    SWITCHING_TO_STANDBY,
    FLASHBACK;
}
