/*
 * Declares no fields; Lombok supplies only equals, hashCode, toString and a constructor.
 */
package com.veldevel.ocp.obops.parameter.model.cluster;

import lombok.Data;

@Data
public class ClusterParameter {
}
