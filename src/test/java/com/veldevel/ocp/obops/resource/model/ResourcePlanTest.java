/*
 * Checks that ResourcePlan.fromObResourcePlan copies name and description and converts each
 * directive in list order, keeping its group, comments, mgmtP1 and utilization limit.
 */
package com.veldevel.ocp.obops.resource.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.obsdk.accessor.resource.model.ObResourcePlan;
import com.veldevel.ocp.obsdk.accessor.resource.model.ObResourcePlanDirective;

import java.util.List;

import org.junit.jupiter.api.Test;

class ResourcePlanTest {

    @Test
    void directivesAreConvertedInOrder() {
        ObResourcePlan obPlan = new ObResourcePlan();
        obPlan.setName("daytime");
        obPlan.setDescription("office hours");
        obPlan.setDirectives(List.of(directive("oltp", 80), directive("batch", 20)));

        ResourcePlan plan = ResourcePlan.fromObResourcePlan(obPlan);

        // The source plan sets no enabled value, and the converted plan is expected to hold null
        // for it rather than false.
        assertThat(plan).extracting("name", "description", "enabled").containsExactly("daytime", "office hours", null);
        assertThat(plan.getDirectives()).extracting("groupOrSubplan", "comments", "mgmtP1", "utilizationLimit")
                .containsExactly(tuple("oltp", "oltp share", 80, 90), tuple("batch", "batch share", 20, 30));
    }

    /**
     * Every directive field is derived from the two inputs so each tuple can be checked: ("oltp",
     * 80) gives comments "oltp share" and a utilization limit of 90.
     */
    private static ObResourcePlanDirective directive(String group, int mgmtP1) {
        ObResourcePlanDirective directive = new ObResourcePlanDirective();
        directive.setGroupOrSubplan(group);
        directive.setComments(group + " share");
        directive.setMgmtP1(mgmtP1);
        directive.setUtilizationLimit(mgmtP1 + 10);
        return directive;
    }
}
