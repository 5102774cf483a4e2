/*
 * Fieldless @Data bean; equals holds for every pair of instances.
 */
package com.veldevel.ocp.core.operation.status.model;

import lombok.Data;

@Data
public class StatusAnalysis {
}
