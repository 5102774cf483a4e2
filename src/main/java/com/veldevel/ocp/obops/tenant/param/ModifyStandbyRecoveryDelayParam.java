/*
 * Request body with one required, non-negative recovery delay in seconds, checked by Bean
 * Validation; Lombok supplies a builder and both constructors.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.PositiveOrZero;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "修改备租户日志恢复延迟参数")
public class ModifyStandbyRecoveryDelayParam {

    /**
     * A null or negative value fails validation, so zero is the lowest accepted delay.
     */
    @NotNull
    @PositiveOrZero
    @Schema(description = "备租户日志恢复延迟，单位秒；0 表示取消延迟")
    private Long recoveryDelaySeconds;

}
