/*
 * Identifies the primary tenant, and optionally its cluster, whose details are checked before a
 * standby tenant is created; Lombok adds builder and constructors.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Positive;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "创建备租户前检查并获取主租户的必要信息")
public class CheckPrimaryTenantInfoParam {

    /**
     * A null id passes Positive; zero or negative ids fail.
     */
    @Schema(description = "主租户的主键ID")
    @Positive
    private Long primaryTenantId;

    @Schema(description = "主租户所在的OCP集群ID, 仅多集群模式需要传")
    private Long primaryOcpClusterId;
}
