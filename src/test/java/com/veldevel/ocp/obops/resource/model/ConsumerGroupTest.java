/*
 * Checks that ConsumerGroup.fromObConsumerGroup copies name and description and sorts one mixed
 * mapping list into user, function and column lists by mapping type, keeping input order within
 * each list.
 */
package com.veldevel.ocp.obops.resource.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.obsdk.accessor.resource.model.ConsumerGroupMapping;
import com.veldevel.ocp.obsdk.accessor.resource.model.ObConsumerGroup;

import java.util.List;

import org.junit.jupiter.api.Test;

class ConsumerGroupTest {

    @Test
    void mappingsAreSplitByType() {
        ObConsumerGroup obGroup = new ObConsumerGroup();
        obGroup.setName("batch");
        obGroup.setDescription("batch jobs");
        // The user mappings are split by a column mapping, so the expected ["u1", "u2"] shows that
        // grouping is by type and not by position.
        obGroup.setMappings(List.of(mapping("USER", "u1"), mapping("COLUMN", "DB1.T1.C1=3 FOR U1"),
                mapping("USER", "u2")));

        ConsumerGroup group = ConsumerGroup.fromObConsumerGroup(obGroup);

        assertThat(group).extracting("name", "description").containsExactly("batch", "batch jobs");
        assertThat(group.getUserMappings()).containsExactly("u1", "u2");
        // No FUNCTION mapping is supplied, and that list is expected to be empty rather than null.
        assertThat(group.getFunctionMappings()).isEmpty();
        assertThat(group.getColumnMappings()).containsExactly("DB1.T1.C1=3 FOR U1");
    }

    private static ConsumerGroupMapping mapping(String type, String value) {
        ConsumerGroupMapping mapping = new ConsumerGroupMapping();
        mapping.setMappingType(type);
        mapping.setMappingValue(value);
        return mapping;
    }
}
