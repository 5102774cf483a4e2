/*
 * No fields are declared, so every instance equals every other.
 */
package com.veldevel.ocp.monitor.model.metric;

import lombok.Data;

@Data
public class SeriesMetricValues {
}
