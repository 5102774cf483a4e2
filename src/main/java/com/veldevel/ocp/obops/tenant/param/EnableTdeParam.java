/*
 * Parameters for enabling TDE on a tenant: a secret type that validation rejects when null or
 * blank, plus KMS details.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.obops.tenant.model.KmsTdeInfo;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotBlank;

import lombok.Data;

@Data
@Schema(description = "租户开启 TDE 参数")
public class EnableTdeParam {

    @Schema(description = "密钥类型")
    @NotBlank
    private String tdeSecretType;

    @Schema(description = "KMS TDE信息")
    private KmsTdeInfo kmsInfo;

}
