/*
 * API view of one resource plan directive, described for Swagger through schema annotations.
 * fromObResourcePlanDirective builds it from the SDK ObResourcePlanDirective by copying the same
 * four fields one to one: group or subplan name, comments, the CPU share under contention and the
 * CPU usage cap. A field added to either type is not carried across unless that method is changed
 * as well.
 */
package com.veldevel.ocp.obops.resource.model;

import com.veldevel.ocp.obsdk.accessor.resource.model.ObResourcePlanDirective;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Schema(description = "资源管理计划细节")
public class ResourcePlanDirective {

    @Schema(description = "资源组名")
    private String groupOrSubplan;

    @Schema(description = "描述")
    private String comments;

    @Schema(description = "CPU 资源竞争时的分配比例")
    private Integer mgmtP1;

    @Schema(description = "CPU 使用上限百分比")
    private Integer utilizationLimit;

    /**
     * The directive argument is not null-checked, so null throws NullPointerException at the first
     * getter; null Integer values inside it pass through unchanged.
     */
    public static ResourcePlanDirective fromObResourcePlanDirective(ObResourcePlanDirective directive) {
        ResourcePlanDirective result = new ResourcePlanDirective();
        result.setGroupOrSubplan(directive.getGroupOrSubplan());
        result.setComments(directive.getComments());
        result.setMgmtP1(directive.getMgmtP1());
        result.setUtilizationLimit(directive.getUtilizationLimit());
        return result;
    }
}
