package com.veldevel.ocp.core.constant.ob.cluster;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * The kind of a cluster-level parameter, by the scope value that the database reports for it.
 */
@Getter
@AllArgsConstructor
public enum ClusterParameterType {
    OB_CLUSTER_PARAMETER("CLUSTER"),
    OB_TENANT_PARAMETER("TENANT");

    private final String value;

    public static ClusterParameterType fromValue(String value) {
        for (ClusterParameterType type : values()) {
            if (type.value.equalsIgnoreCase(value)) {
                return type;
            }
        }
        return null;
    }
}
