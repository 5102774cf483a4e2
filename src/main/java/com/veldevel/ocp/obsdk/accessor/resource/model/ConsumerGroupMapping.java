package com.veldevel.ocp.obsdk.accessor.resource.model;

import lombok.Data;

@Data
public class ConsumerGroupMapping {

    /**
     * One of the ConsumerGroupMappingType values.
     */
    private String mappingType;

    private String mappingValue;
}
