/*
 * Carries the single audit-trail setting used when enabling Oracle-mode auditing.
 */
package com.veldevel.ocp.obops.audit.param;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class ObOracleAuditEnableRequest {
    public String auditTrail;
}
