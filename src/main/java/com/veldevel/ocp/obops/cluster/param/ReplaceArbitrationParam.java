/*
 * Request body naming the arbitration service to switch to; Lombok gives both a builder and the
 * constructors JSON binding needs.
 */
package com.veldevel.ocp.obops.cluster.param;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@Schema(description = "替换仲裁参数")
@NoArgsConstructor
@AllArgsConstructor
public class ReplaceArbitrationParam {

    @Schema(description = "目标仲裁服务ID")
    private Long arbitrationServiceId;
}
