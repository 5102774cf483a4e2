/*
 * Checks a tenant's backup storage settings through three declared checks, each writing its
 * findings into the TestBackupStorageConfigResult passed as target. The static getChecker picks
 * which Spring bean runs them, based on the storage type.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.backup.core.enums.BackupStorageType;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.core.util.BeanUtils;
import com.veldevel.ocp.obops.tenant.model.BackupConfig;
import com.veldevel.ocp.obops.tenant.param.TestBackupStorageConfigResult;

public interface BackupStorageChecker {
    void checkStorageVisitable(Long tenantId, BackupConfig backupConfig, TestBackupStorageConfigResult target);

    void checkBackupCompletable(Long tenantId, BackupConfig backupConfig, TestBackupStorageConfigResult target,
            Long duration);

    void tryCheckBackupValid(Long tenantId, BackupConfig backupConfig, TestBackupStorageConfigResult target);

    /**
     * FILE maps to the localFileBackupStorageChecker bean, and OSS, COS and S3 share
     * objectBackupStorageChecker. Any other constant falls out of the switch and throws the
     * project's IllegalArgumentException naming the type. A null type throws NullPointerException
     * at the switch.
     */
    static BackupStorageChecker getChecker(BackupStorageType storageType) {
        switch (storageType) {
            case BACKUP_STORAGE_FILE:
                return (BackupStorageChecker) BeanUtils.getBean("localFileBackupStorageChecker");
            case BACKUP_STORAGE_OSS:
            case BACKUP_STORAGE_COS:
            case BACKUP_STORAGE_S3:
                return (BackupStorageChecker) BeanUtils.getBean("objectBackupStorageChecker");
        }
        throw new com.veldevel.ocp.core.exception.IllegalArgumentException(ErrorCodes.COMMON_ILLEGAL_ARGUMENT,
                storageType);
    }
}
