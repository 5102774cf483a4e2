/*
 * Interface that declares no methods, so any class can implement it.
 */
package com.veldevel.ocp.obsdk.operator;

public interface ParameterOperator {
}
