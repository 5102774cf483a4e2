/*
 * Tenant type held in ObTenant.tenantType: SYS, META or USER.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

public enum TenantType {
    SYS,
    META,
    USER;
}
