/*
 * Generic over T with no fields; all instances compare equal.
 */
package com.veldevel.ocp.core.version.ob;

import lombok.Data;

@Data
public class ObVersionGraph<T> {
}
