/*
 * Declares no fields, so Lombok's equals treats every instance as equal.
 */
package com.veldevel.ocp.executor.model.ob;

import lombok.Data;

@Data
public class ObPath {
}
