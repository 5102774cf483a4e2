/*
 * Named consumer group with a description and its mappings; the mapping list starts empty, not
 * null.
 */
package com.veldevel.ocp.obsdk.accessor.resource.model;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ObConsumerGroup {

    private String name;

    private String description;

    private List<ConsumerGroupMapping> mappings = new ArrayList<>();
}
