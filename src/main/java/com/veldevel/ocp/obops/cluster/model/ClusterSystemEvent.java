/*
 * Declares no fields, so Lombok's equals treats every instance as equal.
 */
package com.veldevel.ocp.obops.cluster.model;

import lombok.Data;

@Data
public class ClusterSystemEvent {
}
