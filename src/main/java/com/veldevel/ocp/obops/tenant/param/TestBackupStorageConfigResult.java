/*
 * Holds the outcome of a backup storage check. It starts valid with an empty error list, and each
 * addInvalidResult call marks it failed and appends one error entry.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.backup.core.enums.BackupStorageType;
import com.veldevel.ocp.core.i18n.ErrorCode;
import com.veldevel.ocp.obops.tenant.model.ObTenantPreCheckResult;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Schema(description = "检查备份恢复存储配置结果")
@Data
@AllArgsConstructor
@NoArgsConstructor
public class TestBackupStorageConfigResult {

    @Schema(description = "是否检查通过")
    private Boolean valid = true;

    @Schema(description = "备份恢复存储类型")
    private BackupStorageType backupStorageType;

    @Schema(description = "检查异常项")
    private List<ObTenantPreCheckResult.PreCheckResult> invalidResults = new CopyOnWriteArrayList<>();

    public TestBackupStorageConfigResult(BackupStorageType backupStorageType) {
        this.backupStorageType = backupStorageType;
    }

    /**
     * Only the error's code is stored, not the ErrorCode itself, and args are passed on as the
     * same varargs array.
     */
    public void addInvalidResult(ErrorCode error, String errMsg, Object... args) {
        this.valid = false;
        this.invalidResults.add(ObTenantPreCheckResult.PreCheckResult.builder()
                .errorCode(error.getCode()).errorMessage(errMsg).args(args).build());
    }
}
