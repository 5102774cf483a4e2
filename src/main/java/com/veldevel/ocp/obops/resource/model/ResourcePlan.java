/*
 * Converts an SDK ObResourcePlan into the API model. It copies the name and description and
 * converts each directive in order through ResourcePlanDirective.fromObResourcePlanDirective.
 */
package com.veldevel.ocp.obops.resource.model;

import com.veldevel.ocp.obsdk.accessor.resource.model.ObResourcePlan;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Schema(description = "资源管理计划")
public class ResourcePlan {

    @Schema(description = "计划名")
    private String name;

    @Schema(description = "计划描述")
    private String description;

    @Schema(description = "计划细节")
    private List<ResourcePlanDirective> directives;

    @Schema(description = "是否已开启，租户内同时最多只能有一条开启的计划")
    private Boolean enabled;

    public static ResourcePlan fromObResourcePlan(ObResourcePlan plan) {
        ResourcePlan result = new ResourcePlan();
        result.setName(plan.getName());
        result.setDescription(plan.getDescription());
        // The SDK plan's directive list must be non-null, or the stream call throws
        // NullPointerException.
        result.setDirectives(plan.getDirectives().stream()
                .map(ResourcePlanDirective::fromObResourcePlanDirective)
                .collect(Collectors.toList()));
        return result;
    }
}
