/*
 * Carries a new service name and a flag for also renaming related tenants; Bean Validation rejects
 * empty or ill-formed names.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Pattern;

import lombok.Data;

@Data
@Schema(description = "创建租户服务名参数")
public class ModifyTenantServiceNameParam {

    @Schema(description = "租户服务名")
    @NotEmpty(message = "{error.common.field.value.not.empty}")
    @Pattern(regexp = "^[A-Za-z][A-Za-z0-9_]{1,63}$", message = "{error.ob.tenant.service.name.invalid}")
    private String newServiceName;

    /**
     * The field initializer makes each new instance start as true.
     */
    @Schema(description = "是否同时修改主备租户的服务名, 默认是true")
    private Boolean withRelationTenants = true;

}
