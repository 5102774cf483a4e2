/*
 * Carries one tenant resource setting, whether cgroup is enabled, as a nullable Boolean.
 */
package com.veldevel.ocp.obops.resource.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
@Schema(description = "租户资源管理参数")
public class ObTenantResourceConfig {

    @Schema(description = "集群是否开启了 cgroup，如果未开启，则租户内资源限制不会生效，仅在 OB 4.0 及以上版本生效")
    private Boolean cgroupEnabled;
}
