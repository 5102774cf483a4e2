/*
 * Wraps per-tenant switchover parameters into one batch request.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "批量Switchover租户")
public class BatchSwitchoverTenantParam {

    /**
     * A null or empty list fails, and the message is resolved from its bundle key.
     */
    @NotEmpty(message = "{error.common.field.value.not.empty}")
    @Schema(description = "备租户信息列表")
    List<SwitchoverObTenantParam> tenantParamList;
}
