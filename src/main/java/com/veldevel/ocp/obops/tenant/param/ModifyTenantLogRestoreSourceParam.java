/*
 * Groups the source tenant's identifiers, transport mode, backup config and an optional delay for
 * changing a restore source; only the delay field carries a validation constraint.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.PositiveOrZero;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Schema(description = "重置租户恢复源参数")
public class ModifyTenantLogRestoreSourceParam {
    @Schema(description = "目标恢复源租户的OCP集群ID")
    private Long sourceTenantOcpClusterId;

    @Schema(description = "目标恢复源租户ID")
    private Long sourceTenantId;

    @Schema(description = "基于网络 or 基于日志备份")
    private LogTransportMode logTransportMode;

    @Schema(description = "备份配置")
    private BackupConfigParam backupConfig;

    @PositiveOrZero
    @Schema(description = "备租户日志恢复延迟，单位秒；null 表示保留现有配置，0 表示取消延迟")
    private Long recoveryDelaySeconds;
}
