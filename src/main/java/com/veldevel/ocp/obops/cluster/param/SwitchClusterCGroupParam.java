/*
 * Parameters for switching cluster cgroup on or off: restart mode defaults to rolling,
 * freezeServer to false and cgroupEnabled to true.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.core.constant.ob.cluster.RestartMode;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "开启/关闭集群cgroup传参")
public class SwitchClusterCGroupParam {

    /**
     * Builder.Default makes builder-created instances keep each initial value below when that
     * field is not set.
     */
    @Schema(description = "重启模式")
    @Builder.Default
    private RestartMode restartMode = RestartMode.ROLLING;

    @Builder.Default
    private Boolean freezeServer = false;

    @Schema(description = "集群是否开启了 cgroup，如果未开启，则租户内资源限制不会生效，仅在 OB 4.0 及以上版本生效")
    @Builder.Default
    private Boolean cgroupEnabled = true;
}
