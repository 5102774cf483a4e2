/*
 * Input for enabling SSL on an OB cluster, naming only the certificate group ID, which no
 * constraint stops from being null.
 */
package com.veldevel.ocp.obops.cluster.param;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "开启OB集群SSL认证参数")
public class EnableObSSLParam {

    @Schema(description = "证书组ID")
    private Long certificateGroupId;

}
