/*
 * Mapping kinds for consumer groups; each constant's value string equals its own name and is read
 * through the Lombok getter.
 */
package com.veldevel.ocp.obsdk.accessor.resource.model;

import lombok.Getter;

@Getter
public enum ConsumerGroupMappingType {
    COLUMN("COLUMN"),
    FUNCTION("FUNCTION"),
    USER("USER");

    private final String value;

    ConsumerGroupMappingType(String value) {
        this.value = value;
    }
}
