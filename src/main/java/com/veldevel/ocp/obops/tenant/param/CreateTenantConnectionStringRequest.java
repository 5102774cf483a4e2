/*
 * Holds an access address and its connection string, both of which must be present.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;

import lombok.Data;

@Data
public class CreateTenantConnectionStringRequest {

    @Schema(description = "访问地址")
    @NotNull(message = "{error.common.field.value.not.null}")
    private String address;

    @Schema(description = "连接串")
    @NotNull(message = "{error.common.field.value.not.null}")
    private String connectionString;
}
