/*
 * Reports a tenant service name, its status and any tenant it conflicts with, and
 * isServiceNameValid turns a missing status into false instead of throwing.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class TenantServiceNameInfo {

    @Schema(description = "租户服务名")
    private String serviceName;

    @Schema(description = "租户服务名状态")
    private ServiceNameStatus serviceNameStatus;

    @Schema(description = "服务名冲突的租户")
    private BasicTenant conflictTenant;

    /**
     * A null status counts as invalid, so callers need no separate null check.
     */
    public boolean isServiceNameValid() {
        return serviceNameStatus != null && serviceNameStatus.isValid();
    }
}
