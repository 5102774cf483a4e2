/*
 * Carries the result of a switchover pre-check: an overall valid flag, the tenant's id and name,
 * its OB and OCP cluster identifiers, its protection mode and level, and the checks on its standby
 * tenants. Lombok @Data generates the accessors, equals, hashCode and toString.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.obsdk.operator.tenant.model.TenantProtectionLevel;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantProtectionMode;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "Switchover预检查结果")
public class SwitchoverPreCheckResult {

    @Schema(description = "预检查结果")
    private boolean valid;

    @Schema(description = "租户id")
    private Long tenantId;

    @Schema(description = "租户名称")
    private String name;

    @Schema(description = "ob集群id")
    private Long clusterId;

    @Schema(description = "ob集群名称")
    private String clusterName;

    @Schema(description = "ocp集群id")
    private Long ocpClusterId;

    @Schema(description = "租户保护模式")
    private TenantProtectionMode protectionMode;

    @Schema(description = "租户保护级别")
    private TenantProtectionLevel protectionLevel;

    /**
     * Has no access modifier, so it is package-private, but Lombok still generates its getter and
     * setter.
     */
    @Schema(description = "备租户的检查结果")
    List<ObTenantPreCheckResult> standbyCheckResults;
}
