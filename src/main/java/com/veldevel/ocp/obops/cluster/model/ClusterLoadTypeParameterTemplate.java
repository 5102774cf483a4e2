/*
 * Links one load type to a parameter template by id and name, with a description and the
 * template's parameters and values, for schema-documented API responses.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.obops.parameter.model.cluster.ClusterParameterWithValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Schema(description = "OB 集群负载类型对应的参数模板")
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ClusterLoadTypeParameterTemplate {

    @Schema(description = "负载类型")
    private LoadType loadType;

    @Schema(description = "对应的参数模板id")
    private Long parameterTemplateId;

    @Schema(description = "对应的参数模板名称")
    private String parameterTemplateName;

    @Schema(description = "描述")
    private String description;

    @Schema(description = "参数列表")
    List<ClusterParameterWithValue> parameters;
}
