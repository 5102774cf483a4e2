/*
 * Carries the new root@sys password for an OB cluster, read from JSON and checked by Bean
 * Validation, which rejects a null or empty password but accepts a blank one.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.common.json.MaskField;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.springframework.validation.annotation.Validated;

@Schema(description = "OB集群修改密码参数")
@Validated
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ChangeObPasswordParam {
    @Schema(required = true, description = "OB集群 root@sys 新密码")
    @JsonProperty("newPassword")
    @NotEmpty(message = "{error.ob.cluster.password.empty}")
    @MaskField
    private String newPassword;

    /**
     * Builder.Default makes the builder yield true unless a value is set; the field is deprecated
     * but still bound to JSON under its own name.
     */
    @Deprecated
    @Schema(description = "（已废弃）是否同时保存到密码箱")
    @NotNull
    @JsonProperty("saveToCredential")
    @Builder.Default
    private boolean saveToCredential = true;
}
