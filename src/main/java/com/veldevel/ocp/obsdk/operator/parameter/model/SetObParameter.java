/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obsdk.operator.parameter.model;

import lombok.Data;

@Data
public class SetObParameter {
}
