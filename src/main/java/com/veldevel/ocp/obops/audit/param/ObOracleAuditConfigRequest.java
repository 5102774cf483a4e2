/*
 * Fieldless @Data bean; all instances share one hashCode.
 */
package com.veldevel.ocp.obops.audit.param;

import lombok.Data;

@Data
public class ObOracleAuditConfigRequest {
}
