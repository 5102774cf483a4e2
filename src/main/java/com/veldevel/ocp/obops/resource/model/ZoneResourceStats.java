/*
 * ResourceStats subclass with no own fields; equality and toString come from the parent via
 * callSuper.
 */
package com.veldevel.ocp.obops.resource.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class ZoneResourceStats extends ResourceStats {
}
