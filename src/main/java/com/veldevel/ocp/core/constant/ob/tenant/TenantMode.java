/*
 * Compatibility mode of a tenant, MySQL or Oracle, on ObTenantEntity.mode.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum TenantMode {
    MYSQL,
    ORACLE;
}
