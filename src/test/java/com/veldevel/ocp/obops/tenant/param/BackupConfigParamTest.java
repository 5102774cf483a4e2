/*
 * Checks that a backup parameter with untidy storage URLs converts to a BackupConfig with tidied
 * URLs and back to an equal parameter, and that both conversions turn null into null.
 */
package com.veldevel.ocp.obops.tenant.param;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.backup.core.enums.BackupStorageType;
import com.veldevel.ocp.obops.tenant.model.BackupConfig;

import java.util.List;

import org.junit.jupiter.api.Test;

class BackupConfigParamTest {

    @Test
    void convertsToBackupConfigAndBackWithCleanUrls() {
        BackupAdvancedConfigParam advanced = new BackupAdvancedConfigParam();
        advanced.setName("compression");
        advanced.setValues(List.of("zstd"));
        // The storage URL holds a space and a double slash, and the data URL a double slash and a
        // trailing slash, so the assertions below show the expected tidying.
        BackupConfigParam param = BackupConfigParam.builder()
                .useCustomStorage(true)
                .backupStorageType(BackupStorageType.BACKUP_STORAGE_S3)
                .storageUrl("bucket //backup")
                .dataBackupUrl("bucket/backup//data/")
                .ossSecretModel(new ObjectStorageSecretParam("s3.example.test", "id", "secret", "r1", null))
                .advancedConfigList(List.of(advanced))
                .build();

        BackupConfig config = BackupConfig.fromParam(param);

        assertThat(config.getStorageUrl()).isEqualTo("bucket/backup");
        assertThat(config.getSanitizedCompleteDataBackupUrl()).isEqualTo("s3://bucket/backup/data");
        assertThat(config.getOssSecretModel().getAccessKeySecret()).isEqualTo("secret");
        assertThat(config.getAdvancedConfigList()).singleElement().hasFieldOrPropertyWithValue("name", "compression");
        assertThat(BackupConfigParam.fromBackupConfig(config)).isEqualTo(param);
        assertThat(BackupConfig.fromParam(null)).isNull();
        assertThat(BackupConfigParam.fromBackupConfig(null)).isNull();
    }
}
