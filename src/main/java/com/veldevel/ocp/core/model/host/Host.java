/*
 * Fieldless @Data type: all instances compare equal and share one hashCode.
 */
package com.veldevel.ocp.core.model.host;

import lombok.Data;

@Data
public class Host {
}
