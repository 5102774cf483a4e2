/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obops.parameter.model.tenant;

import lombok.Data;

@Data
public class TenantParameter {
}
