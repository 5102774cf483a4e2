/*
 * Lombok @Data type with no fields; any two instances compare equal.
 */
package com.veldevel.ocp.core.mc.operation.model;

import lombok.Data;

@Data
public class McTenantKey {
}
