/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obsdk.accessor.audit.model;

import lombok.Data;

@Data
public class ObOracleAuditStatus {
}
