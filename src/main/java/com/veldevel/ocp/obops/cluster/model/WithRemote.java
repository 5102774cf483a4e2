/*
 * Three-way choice of NONE, ALL or RELATED, each carrying a string value identical to its constant
 * name.
 */
package com.veldevel.ocp.obops.cluster.model;

public enum WithRemote {
    NONE("NONE"),
    ALL("ALL"),
    RELATED("RELATED");

    private String value;

    WithRemote(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
