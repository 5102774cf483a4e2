/*
 * Named resource plan with a description and its directives; the directive list starts empty, not
 * null.
 */
package com.veldevel.ocp.obsdk.accessor.resource.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ObResourcePlan {

    private String name;

    private String description;

    private List<ObResourcePlanDirective> directives = new ArrayList<>();
}
