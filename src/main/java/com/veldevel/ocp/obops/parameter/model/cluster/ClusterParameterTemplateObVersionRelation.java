/*
 * Links an OB version string to the id and name of a cluster parameter template; Lombok generates
 * accessors, a builder and both no-arg and all-arg constructors.
 */
package com.veldevel.ocp.obops.parameter.model.cluster;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ClusterParameterTemplateObVersionRelation {

    @Schema(description = "ob版本")
    private String obVersion;
    @Schema(description = "集群参数模板唯一标识")
    private Long parameterTemplateId;
    @Schema(description = "集群参数模板名称")
    private String parameterTemplateName;

}
