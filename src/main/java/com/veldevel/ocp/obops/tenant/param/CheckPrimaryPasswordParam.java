/*
 * Holds a primary tenant's id, its cluster id and the admin password to be checked.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Positive;

import lombok.Data;

@Data
@Schema(description = "检查主租户的管理员密码，仅多集群模式下使用")
public class CheckPrimaryPasswordParam {

    /**
     * Positive treats null as valid, so only ids of zero or below fail.
     */
    @Schema(description = "主租户的租户ID")
    @Positive
    private Long tenantId;

    @Schema(description = "主租户所在的OCP集群ID")
    private Long ocpClusterId;

    /**
     * NotNull still accepts an empty string.
     */
    @Schema(description = "主租户的管理员密码")
    @NotNull
    private String password;
}
