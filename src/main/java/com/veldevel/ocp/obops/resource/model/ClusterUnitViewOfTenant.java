/*
 * Holds one tenant's OB-side and OCP-side ids, name, zone priority, replica locality, group and
 * status for display in a cluster unit view. Lombok supplies accessors, equality and a builder;
 * instances are created through the builder.
 */
package com.veldevel.ocp.obops.resource.model;

import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
@Schema(description = "租户信息描述")
public class ClusterUnitViewOfTenant {
    /**
     * Both ids are nullable Long values, and neither is checked against the other here.
     */
    @Schema(description = "OB端租户id")
    private Long obTenantId;
    @Schema(description = "OCP端租户id")
    private Long tenantId;
    @Schema(description = "租户名字")
    private String tenantName;
    @Schema(example = "z1,z2:z3", description = "zone的优先级")
    private String primaryZone;
    @Schema(example = "F@z1,F@z2,F@z3", description = "副本分布")
    private String locality;
    @Schema(example = "(tenant1, tenant2)", description = "租户组")
    private String tenantGroup;
    @Schema(description = "租户状态")
    private TenantStatus status;
}
