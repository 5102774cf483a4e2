/*
 * Carries no state; any two instances compare equal.
 */
package com.veldevel.ocp.obops.arbitration.model;

import lombok.Data;

@Data
public class RelatedCluster {
}
