/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obops.parameter.param;

import lombok.Data;

@Data
public class TenantParameterTemplateParam {
}
