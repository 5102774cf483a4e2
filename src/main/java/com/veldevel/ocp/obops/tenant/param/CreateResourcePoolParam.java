/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obops.tenant.param;

import lombok.Data;

@Data
public class CreateResourcePoolParam {
}
