/*
 * Kinds of backup task: data backup or log archiving.
 */
package com.veldevel.ocp.obops.cluster.constants;

public enum ObBackupTaskType {

    /**
     * 数据备份
     */
    DATA_BACKUP,

    // 日志归档
    LOG_BACKUP;
}
