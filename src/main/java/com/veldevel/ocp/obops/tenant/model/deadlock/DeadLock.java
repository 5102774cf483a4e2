/*
 * Lombok @Data type declaring no fields, so any two instances compare equal.
 */
package com.veldevel.ocp.obops.tenant.model.deadlock;

import lombok.Data;

@Data
public class DeadLock {
}
