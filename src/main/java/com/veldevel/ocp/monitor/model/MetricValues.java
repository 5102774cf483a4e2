/*
 * Carries no state; all instances share one hashCode and compare equal.
 */
package com.veldevel.ocp.monitor.model;

import lombok.Data;

@Data
public class MetricValues {
}
