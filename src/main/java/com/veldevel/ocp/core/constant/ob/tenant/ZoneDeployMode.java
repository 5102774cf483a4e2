/*
 * Zone deployment mode of a tenant, FULL or PARTIAL, on ObTenantEntity.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum ZoneDeployMode {
    FULL,
    PARTIAL;
}
