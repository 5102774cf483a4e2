/*
 * Declares no fields; Lombok supplies only equals, hashCode, toString and a constructor.
 */
package com.veldevel.ocp.obops.resource.param;

import lombok.Data;

@Data
public class ModifyConsumerGroupParam {
}
