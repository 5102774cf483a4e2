/*
 * Checks BackupConfig URL handling: setters trim surrounding whitespace and collapse repeated
 * slashes, the sanitized getters also drop a trailing slash, and the complete-URL getters add the
 * scheme of the storage type.
 */
package com.veldevel.ocp.obops.tenant.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.backup.core.enums.BackupStorageType;

import org.junit.jupiter.api.Test;

class BackupConfigTest {

    @Test
    void urlsLoseWhitespaceAndRepeatedSlashes() {
        BackupConfig config = new BackupConfig();
        // " /backup//data/ " becomes "/backup/data/"; whitespace only becomes an empty string,
        // while null stays null.
        config.setStorageUrl(" /backup//data/ ");
        config.setDataBackupUrl(" \t ");
        config.setLogBackupUrl(null);

        assertThat(config.getStorageUrl()).isEqualTo("/backup/data/");
        assertThat(config.getSanitizedStorageUrl()).isEqualTo("/backup/data");
        assertThat(config.getDataBackupUrl()).isEmpty();
        assertThat(config.getSanitizedDataBackupUrl()).isEmpty();
        assertThat(config.getLogBackupUrl()).isNull();
    }

    @Test
    void completeUrlsCarryTheStorageTypePrefix() {
        BackupConfig config = new BackupConfig();
        config.setBackupStorageType(BackupStorageType.BACKUP_STORAGE_OSS);
        config.setStorageUrl("bucket///backup/");
        config.setDataBackupUrl("bucket/backup/data/");
        config.setLogBackupUrl("");

        assertThat(config.getSanitizedCompleteStorageUrl()).isEqualTo("oss://bucket/backup");
        assertThat(config.getSanitizedCompleteDataBackupUrl()).isEqualTo("oss://bucket/backup/data");
        // getCompleteUrl collapses slashes but keeps the trailing slash, unlike the sanitized
        // getters.
        assertThat(config.getCompleteUrl("bucket//log/")).isEqualTo("oss://bucket/log/");
        assertThat(config.getSanitizedCompleteLogBackupUrl()).isEmpty();
        // With no storage type and a null URL the result is an empty string, not null.
        assertThat(new BackupConfig().getCompleteUrl(null)).isEmpty();
    }
}
