/*
 * Management-side state of a tenant, held in ObTenantEntity and ObTenantOverview.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum TenantStatus {
    NORMAL,
    CREATING,
    MODIFYING,
    DELETING,
    RESTORING,
    SWITCHOVER,
    FAILOVER,
    ABNORMAL;
}
