/*
 * Carries a tenant's id, name and obTenantId as a Lombok bean with getters, setters, builder and
 * both constructors.
 */
package com.veldevel.ocp.obops.sqlaudit.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class SqlAuditTenantInfo {
    private Long id;
    private String tenantName;
    /**
     * Kept apart from id; nothing in this class links or checks the two values.
     */
    private Long obTenantId;
}
