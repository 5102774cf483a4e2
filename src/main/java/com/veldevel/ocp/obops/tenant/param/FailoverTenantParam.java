/*
 * Parameters for a tenant failover, holding just the new primary's service name, with a builder
 * and both no-argument and all-argument constructors.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "租户 Failover 参数")
public class FailoverTenantParam {

    @Schema(description = "Failover 后新主租户的 Service Name。若为空，表示新主租户不设置 Service Name")
    private String serviceName;

}
