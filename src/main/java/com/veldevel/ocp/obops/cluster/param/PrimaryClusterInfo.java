/*
 * Carries a primary cluster's id, VPC, root password and rootserver data, built through the
 * builder or from a stored cluster entity.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.veldevel.ocp.common.json.MaskField;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.version.ob.ObVersion;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PrimaryClusterInfo {

    @MaskField
    private String rootSysPassword;

    private Long obClusterId;

    private Long vpcId;

    private String vpcName;

    /**
     * Jackson skips this field when reading and writing JSON, so it is set only in code.
     */
    @JsonIgnore
    private ObVersion fullVersion;

    @JsonIgnore
    private String rootserverJson;

    /**
     * Copies only the cluster id, VPC id and name, and rootserver JSON, leaving password and
     * version null for the caller to set; the entity and its VPC must be non-null.
     */
    public static PrimaryClusterInfo fromEntity(ObClusterEntity clusterEntity) {
        return PrimaryClusterInfo.builder()
            .obClusterId(clusterEntity.getObClusterId())
            .vpcId(clusterEntity.getVpc().getId())
            .vpcName(clusterEntity.getVpc().getName())
            .rootserverJson(clusterEntity.getRootserverJson())
            .build();
    }

}
