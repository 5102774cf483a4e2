/*
 * Request body for replacing an OBServer with the host given by hostId, which validation rejects
 * when null.
 */
package com.veldevel.ocp.obops.cluster.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import lombok.Data;

@Data
@Schema(description = "替换 OBServer 传参")
public class ReplaceServerParam {

    @NotNull(message = "{error.common.field.value.not.null}")
    private Long hostId;

    /**
     * Defaults to false, so host operations run unless the caller opts out.
     */
    @Schema(description = "是否跳过主机运维（主机异常场景下使用）")
    private boolean skipHostOperation = false;

    @Schema(description = " 软件包类型，未填写则默认使用可用区配置")
    private String packageOperatingSystem;
    /**
     * Starts as an empty parameter set, so omitting it yields empty rather than null.
     */
    @Schema(description = "OBServer 的启动参数，会覆盖集群的启动参数。")
    private ObStartupParameters startupParameters = ObStartupParameters.empty();
}
