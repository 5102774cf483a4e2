/*
 * Fieldless @Data bean; any two instances compare equal.
 */
package com.veldevel.ocp.obops.arbitration.param;

import lombok.Data;

@Data
public class ModifyArbitrationServiceGroupParam {
}
