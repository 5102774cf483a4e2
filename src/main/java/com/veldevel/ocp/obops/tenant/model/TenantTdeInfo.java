/*
 * Describes one tenant's TDE encryption state for the API schema: identity, role, status, version,
 * key type and optional KMS details. Lombok generates the accessors, equals and hashCode.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.constant.ob.tenant.KmsTdeInfoValidateResult;
import com.veldevel.ocp.core.constant.ob.tenant.SecretKeyType;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AccessLevel;
import lombok.Data;
import lombok.experimental.FieldDefaults;

@Data
@Schema(description = "租户 TDE 信息")
@FieldDefaults(level = AccessLevel.PRIVATE)
public class TenantTdeInfo {

    @Schema(description = "租户ID")
    private Long tenantId;

    /**
     * This is a second identifier kept beside tenantId, so the two should not be treated as the
     * same value.
     */
    @Schema(description = "OB租户ID")
    private Long obTenantId;

    @Schema(description = "租户名")
    private String tenantName;

    @Schema(description = "租户角色")
    private TenantRole tenantRole;

    @Schema(description = "租户状态")
    private TenantStatus status;

    /**
     * The Boolean wrapper allows null, so callers must handle an unknown state as well as true and
     * false.
     */
    @Schema(description = "是否开启了TDE加密")
    private Boolean tdeEnabled;

    @Schema(description = "OB版本")
    private String obVersion;

    @Schema(description = "密钥类型")
    private SecretKeyType secretKeyType;

    /**
     * This is expected to stay null unless secretKeyType is the KMS type.
     */
    @Schema(description = "自定义密钥详细内容，仅密钥类型为KMS")
    private KmsTdeInfo kmsDescription;

    /**
     * This holds a validation result for the KMS details above.
     */
    @Schema(description = "检查租户KMS服务信息是否有效")
    private KmsTdeInfoValidateResult kmsValidType;
}
