/*
 * Holds the question text the front end sends for analyzing an abnormal cluster status.
 */
package com.veldevel.ocp.obops.cluster.param;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@NoArgsConstructor
@AllArgsConstructor
@Data
@Schema(description = "OB集群异常状态解读参数")
public class ObClusterStatusAnalyzeParam {

    @Schema(description = "集群异常状态解读前端提问")
    private String content;
}
