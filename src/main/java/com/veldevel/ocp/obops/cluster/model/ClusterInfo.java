/*
 * Cluster view that adds the primary cluster, the standby clusters and an Oracle privilege flag to
 * the inherited Cluster fields. Instances are built by the shared ClusterMapper, from an overview
 * entity or an existing Cluster.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.obops.cluster.util.ClusterMapper;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import org.springframework.validation.annotation.Validated;

@Schema(description = "集群信息")
@Validated
@NoArgsConstructor
@Data
@EqualsAndHashCode(callSuper=true)
@ToString(callSuper = true)
public class ClusterInfo extends Cluster {

    @JsonProperty("primaryCluster")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "对应主集群")
    private Cluster primaryCluster = null;

    @JsonProperty("standbyClusters")
    @Valid
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "备集群列表")
    private List<Cluster> standbyClusters = new ArrayList<>();

    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "集群是否支持Oracle权限体系")
    private Boolean oraclePrivilegeManagementSupported;

    /**
     * Chainable setter returning this, unlike the void setter Lombok generates for the same field.
     */
    public ClusterInfo primaryCluster(Cluster primaryCluster) {
        this.primaryCluster = primaryCluster;
        return this;
    }

    public static ClusterInfo fromOverview(ObClusterOverview overview) {
        return ClusterMapper.INSTANCE.overviewToClusterInfo(overview);
    }

    /**
     * Maps the base fields onto a new ClusterInfo, leaving the added fields to whatever the mapper
     * sets.
     */
    public static ClusterInfo fromCluster(Cluster cluster) {
        return ClusterMapper.INSTANCE.clusterToClusterInfo(cluster);
    }
}
