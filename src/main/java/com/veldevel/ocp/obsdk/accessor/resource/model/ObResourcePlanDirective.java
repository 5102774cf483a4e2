/*
 * SDK form of one plan directive; ResourcePlanDirective copies these four fields one to one.
 */
package com.veldevel.ocp.obsdk.accessor.resource.model;

import lombok.Data;

@Data
public class ObResourcePlanDirective {

    private String groupOrSubplan;

    private String comments;

    private Integer mgmtP1;

    private Integer utilizationLimit;
}
