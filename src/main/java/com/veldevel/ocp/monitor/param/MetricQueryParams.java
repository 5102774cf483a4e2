/*
 * Fieldless @Data bean; equals holds for every pair of instances.
 */
package com.veldevel.ocp.monitor.param;

import lombok.Data;

@Data
public class MetricQueryParams {
}
