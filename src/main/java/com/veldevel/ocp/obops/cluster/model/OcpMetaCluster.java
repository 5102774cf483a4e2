/*
 * Pairs a meta cluster's name with its cluster ID as a Lombok data object described for the API
 * schema.
 */
package com.veldevel.ocp.obops.cluster.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Schema(description = "ocp 管理的集群中查到的 meta 集群的信息")
public class OcpMetaCluster {
    @Schema(description = "集群名称")
    private String clusterName;
    /**
     * Boxed, so an absent ID stays null.
     */
    @Schema(description = "集群 ID")
    private Long   obClusterId;
}
