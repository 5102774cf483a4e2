/*
 * Request body for upgrading an arbitration service. Jakarta validation requires a non-empty
 * target RPM name and a positive monitor port, and the class is marked for idempotent-request
 * handling.
 */
package com.veldevel.ocp.obops.arbitration.param;

import com.veldevel.ocp.core.common.idempotent.IdempotentRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Positive;
import jakarta.validation.constraints.Size;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Schema(description = "升级仲裁服务参数")
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@IdempotentRequest
public class UpgradeArbitrationServiceParam {

    @Schema(description = "目标版本的RPM包名")
    @NotEmpty
    private String rpmName;

    @Schema(description = "监控端口")
    @Positive
    private Integer monitorPort;

    @Size(min = 8, max = 64)
    private String clientToken;
}
