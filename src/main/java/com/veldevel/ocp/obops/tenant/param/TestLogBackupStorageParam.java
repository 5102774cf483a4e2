/*
 * Request body for testing log backup storage through a target tenant in a given cluster, with
 * optional backup settings for a restore from data plus archive.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Positive;

import lombok.Data;

@Schema(description = "测试备份存储目录")
@Data
public class TestLogBackupStorageParam {

    @Schema(description = "访问目标租户的主键ID")
    @Positive
    private Long targetTenantId;

    @Schema(description = "访问目标租户所在的OCP集群ID")
    private Long ocpClusterId;

    @Schema(description = "若使用数据+归档恢复出一个租户，需要传备份恢复相关配置")
    private BackupConfigParam backupConfig;

}
