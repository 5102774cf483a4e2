/*
 * Request body for reinstalling a server, optionally choosing the package operating system.
 */
package com.veldevel.ocp.obops.cluster.param;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
public class ReinstallServerParam {

    @Schema(description = " 软件包类型，未填写则默认使用所在可用区配置")
    private String packageOperatingSystem;

}
