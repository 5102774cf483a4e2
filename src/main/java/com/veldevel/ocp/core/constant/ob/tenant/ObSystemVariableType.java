/*
 * Value types that a tenant system variable can take.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum ObSystemVariableType {
    BOOL,
    STRING,
    INT,
    NUMERIC,
    ENUM;
}
