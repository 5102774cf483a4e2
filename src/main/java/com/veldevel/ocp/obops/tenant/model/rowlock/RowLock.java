/*
 * Declares no fields; Lombok supplies only equals, hashCode, toString and a constructor.
 */
package com.veldevel.ocp.obops.tenant.model.rowlock;

import lombok.Data;

@Data
public class RowLock {
}
