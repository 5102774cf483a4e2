/*
 * Lombok @Data tenant record; every field starts null except the primitive locked, which starts
 * false and is read through isLocked.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

import lombok.Data;

@Data
public class ObTenant {

    private String tenantName;

    private TenantType tenantType;

    private RestoreDataMode restoreDataMode;

    private TenantSwitchoverStatus switchoverStatus;

    /**
     * 4611686018427387903 means unlimited.
     */
    private Long recoveryUntilScn;

    private boolean locked;
}
