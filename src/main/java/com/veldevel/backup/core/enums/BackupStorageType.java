package com.veldevel.backup.core.enums;

import lombok.Getter;

@Getter
public enum BackupStorageType {
    BACKUP_STORAGE_FILE("file://"),
    BACKUP_STORAGE_OSS("oss://"),
    BACKUP_STORAGE_COS("cos://"),
    BACKUP_STORAGE_S3("s3://"),
    BACKUP_STORAGE_HDFS("hdfs://");

    /**
     * The URL scheme put before a storage path.
     */
    private final String prefix;

    BackupStorageType(String prefix) {
        this.prefix = prefix;
    }
}
