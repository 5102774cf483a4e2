/*
 * Request body for testing a backup storage directory, naming the primary tenant and its cluster,
 * with backup settings when restoring from data plus archive.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Positive;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Schema(description = "测试备份存储目录")
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TestBackupStorageParam {

    @Schema(description = "主租户的主键ID")
    @Positive
    private Long primaryTenantId;

    @Schema(description = "主租户所在的OCP集群ID")
    private Long primaryOcpClusterId;

    @Schema(description = "若使用数据+归档恢复出一个租户，需要传备份恢复相关配置")
    private BackupConfigParam backupConfig;
}
