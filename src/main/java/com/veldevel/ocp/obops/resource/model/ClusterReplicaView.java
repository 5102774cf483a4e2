/*
 * Response model for a cluster's replica view: the cluster ID, the tenants it covers, and replica
 * details grouped by region. Lombok generates accessors, equals and hashCode, a builder and both
 * constructors.
 */
package com.veldevel.ocp.obops.resource.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "集群副本视图")
public class ClusterReplicaView {
    @Schema(description = "集群 ID")
    private Long clusterId;

    @Schema(description = "租户信息列表")
    private List<ClusterUnitViewOfTenant> tenantInfos;

    @Schema(description = "region 的副本视图信息列表")
    private List<ClusterReplicaViewOfRegion> regionInfos;
}
