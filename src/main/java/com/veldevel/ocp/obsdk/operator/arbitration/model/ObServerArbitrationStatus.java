/*
 * Lombok @Data type declaring no fields, so any two instances compare equal.
 */
package com.veldevel.ocp.obsdk.operator.arbitration.model;

import lombok.Data;

@Data
public class ObServerArbitrationStatus {
}
