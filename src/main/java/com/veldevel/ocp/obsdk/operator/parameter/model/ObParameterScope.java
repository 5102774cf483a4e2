/*
 * Parameter scope, CLUSTER or TENANT; each value string equals its constant's name.
 */
package com.veldevel.ocp.obsdk.operator.parameter.model;

import lombok.Getter;

@Getter
public enum ObParameterScope {
    CLUSTER("CLUSTER"),
    TENANT("TENANT");

    private final String value;

    ObParameterScope(String value) {
        this.value = value;
    }
}
