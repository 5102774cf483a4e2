/*
 * Lombok @Data type declaring no fields, so any two instances compare equal.
 */
package com.veldevel.ocp.obops.common.model;

import lombok.Data;

@Data
public class CheckResult {
}
