/*
 * Value type of a parameter, as ArbitrationParameterEntity.type records it.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum ObParameterType {
    BOOL,
    STRING,
    INT,
    DOUBLE,
    CAPACITY,
    TIME,
    MOMENT,
    STRING_LIST;
}
