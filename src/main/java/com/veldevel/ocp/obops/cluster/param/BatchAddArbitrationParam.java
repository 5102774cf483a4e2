/*
 * Fieldless @Data bean; equals holds for every pair of instances.
 */
package com.veldevel.ocp.obops.cluster.param;

import lombok.Data;

@Data
public class BatchAddArbitrationParam {
}
