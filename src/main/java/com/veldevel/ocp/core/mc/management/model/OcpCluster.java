/*
 * Lombok @Data type declaring no fields, so any two instances are equal.
 */
package com.veldevel.ocp.core.mc.management.model;

import lombok.Data;

@Data
public class OcpCluster {
}
