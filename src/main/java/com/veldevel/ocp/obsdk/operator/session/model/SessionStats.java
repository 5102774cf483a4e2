/*
 * Declares no fields; Lombok supplies only equals, hashCode, toString and a constructor.
 */
package com.veldevel.ocp.obsdk.operator.session.model;

import lombok.Data;

@Data
public class SessionStats {
}
