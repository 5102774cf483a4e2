/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obops.resource.model;

import lombok.Data;

@Data
public class ClusterUnitView {
}
