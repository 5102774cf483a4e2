/*
 * Builds the API view of a consumer group from the SDK's ObConsumerGroup. It copies the name and
 * description, then splits the group's flat mapping list by mapping type into user, function and
 * column lists that hold only the mapping values.
 */
package com.veldevel.ocp.obops.resource.model;

import com.veldevel.ocp.obsdk.accessor.resource.model.ConsumerGroupMapping;
import com.veldevel.ocp.obsdk.accessor.resource.model.ConsumerGroupMappingType;
import com.veldevel.ocp.obsdk.accessor.resource.model.ObConsumerGroup;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.collections4.CollectionUtils;

@Data
@NoArgsConstructor
@Schema(description = "资源组")
public class ConsumerGroup {

    @Schema(description = "资源组名")
    private String name;

    @Schema(description = "描述")
    private String description;

    @Schema(description = "映射到的用户，列表元素为用户名")
    private List<String> userMappings = new ArrayList<>();

    @Schema(description = "映射到的后台任务，列表元素为后台任务，如 COMPACTION_HIGH")
    private List<String> functionMappings = new ArrayList<>();

    @Schema(description = "映射到的 SQL，列表元素为库名、表名、列名、值、用户名五元组，如 SYS.T1.C1=3 FOR USER1")
    private List<String> columnMappings = new ArrayList<>();

    /**
     * fromObConsumerGroup never fills this list, so it stays null unless a caller sets it.
     */
    @Schema(description = "引用该资源组的资源管理计划")
    private List<String> referrerPlanNames;

    public static ConsumerGroup fromObConsumerGroup(ObConsumerGroup obConsumerGroup) {
        ConsumerGroup consumerGroup = new ConsumerGroup();
        consumerGroup.setName(obConsumerGroup.getName());
        consumerGroup.setDescription(obConsumerGroup.getDescription());
        // A null or empty mapping list skips the grouping, and the three lists keep their empty
        // defaults.
        if (CollectionUtils.isNotEmpty(obConsumerGroup.getMappings())) {
            // The grouping key is the mapping's type string, and getMappings looks it up by
            // ConsumerGroupMappingType.getValue(), so the two must match. Mappings of any other
            // type are grouped here but never read.
            Map<String, List<ConsumerGroupMapping>> mappingGroups = obConsumerGroup.getMappings().stream()
                    .collect(Collectors.groupingBy(ConsumerGroupMapping::getMappingType));
            consumerGroup.setUserMappings(getMappings(mappingGroups, ConsumerGroupMappingType.USER));
            consumerGroup.setFunctionMappings(getMappings(mappingGroups, ConsumerGroupMappingType.FUNCTION));
            consumerGroup.setColumnMappings(getMappings(mappingGroups, ConsumerGroupMappingType.COLUMN));
        }
        return consumerGroup;
    }

    private static List<String> getMappings(Map<String, List<ConsumerGroupMapping>> mappingGroups,
            ConsumerGroupMappingType mappingType) {
        // A type with no entries falls back to an empty list, so the result is never null. For
        // example, two USER mappings and one COLUMN mapping give two user values, no function
        // values and one column value.
        List<ConsumerGroupMapping> group = mappingGroups.getOrDefault(mappingType.getValue(), Collections.emptyList());
        return group.stream().map(ConsumerGroupMapping::getMappingValue).collect(Collectors.toList());
    }
}
