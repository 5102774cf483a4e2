/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obsdk.operator.stats.model;

import lombok.Data;

@Data
public class PartitionVersionStats {
}
