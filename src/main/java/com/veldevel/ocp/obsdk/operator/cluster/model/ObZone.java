/*
 * Zone name with its status and merge status kept as raw strings.
 */
package com.veldevel.ocp.obsdk.operator.cluster.model;

import lombok.Data;

@Data
public class ObZone {

    private String zone;

    private String status;

    private String mergeStatus;
}
