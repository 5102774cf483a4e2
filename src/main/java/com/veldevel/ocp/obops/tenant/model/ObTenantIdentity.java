/*
 * Names one OceanBase tenant by cluster name, internal cluster ID and tenant name, with Lombok
 * accessors, builder and constructors. Each field maps to a JSON property of the same name.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.validation.annotation.Validated;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Schema(description = "OB tenant identify")
@Validated
public class ObTenantIdentity {

    @JsonProperty("obClusterName")
    @Schema(description = "OB 集群名", example = "cluster1")
    private String obClusterName;

    /**
     * The numeric ID inside OB, stored apart from the cluster name above.
     */
    @JsonProperty("obClusterId")
    @Schema(description = "OB 内部的集群 ID", example = "1")
    private Long obClusterId;

    @JsonProperty("tenantName")
    @Schema(description = "租户名", example = "tenant1")
    private String tenantName;

}
