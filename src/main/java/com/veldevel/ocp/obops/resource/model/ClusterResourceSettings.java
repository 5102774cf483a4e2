/*
 * Readable and writable cluster resource settings for tenant unit rebalancing and overselling,
 * with Lombok accessors, constructors and builder.
 */
package com.veldevel.ocp.obops.resource.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Schema(accessMode = Schema.AccessMode.READ_WRITE, description = "集群资源管理参数")
public class ClusterResourceSettings {
    @Schema(accessMode = Schema.AccessMode.READ_WRITE, description = "是否开启了租户间的负载均衡（即自动迁移 unit）")
    private Boolean rebalanceEnabled;

    /**
     * Percentage value, where 150 means 150%; the class itself does not check the stated range,
     * and an unset field stays null rather than 100.
     */
    @Schema(accessMode = Schema.AccessMode.READ_WRITE, description = "资源超卖因子，取值范围 [100, 200]，表示超卖比例 [100%, 200%]，默认值 100，表示不超卖")
    private Integer oversellingFactor;
}
