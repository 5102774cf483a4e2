/*
 * Request body to enable TDE on several tenants at once, giving the tenant ids, the key type and
 * optional KMS details.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.obops.tenant.model.KmsTdeInfo;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;
import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Schema(description = "租户批量开启 TDE 参数")
@Data
public class BatchEnableTdeParam {

    @Schema(description = "租户ID列表")
    @NotEmpty
    private List<Long> tenantIdList;

    @Schema(description = "密钥类型")
    @NotBlank
    private String tdeSecretType;

    /**
     * No constraint here, so validation accepts a null kmsInfo.
     */
    @Schema(description = "KMS TDE信息")
    private KmsTdeInfo kmsInfo;

}
