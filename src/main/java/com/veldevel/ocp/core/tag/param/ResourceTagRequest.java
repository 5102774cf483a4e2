/*
 * Carries no state; all instances share one hashCode and compare equal.
 */
package com.veldevel.ocp.core.tag.param;

import lombok.Data;

@Data
public class ResourceTagRequest {
}
