/*
 * Pairs a tenant load type with a parameter template, identified by both id and name, plus a
 * description and the cluster's own load type; Lombok supplies a builder, no-arg and all-args
 * constructors, and accessors.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.constant.ob.LoadType;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
@Schema(description = "OB 租户负载类型对应的参数模板")
public class TenantLoadTypeParameterTemplate {
    @Schema(description = "负载类型")
    private LoadType loadType;
    @Schema(description = "对应的参数模板id")
    private Long parameterTemplateId;
    @Schema(description = "对应的参数模板名称")
    private String parameterTemplateName;
    @Schema(description = "描述")
    private String description;
    @Schema(description = "集群负载类型")
    private LoadType ClusterLoadType;

}
