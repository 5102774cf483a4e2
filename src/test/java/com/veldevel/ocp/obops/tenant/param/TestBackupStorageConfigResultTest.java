/*
 * Checks that a storage test result starts valid, and that adding one invalid entry marks it
 * invalid and records the code name, message, arguments and a false warning flag.
 */
package com.veldevel.ocp.obops.tenant.param;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.backup.core.enums.BackupStorageType;
import com.veldevel.ocp.core.i18n.ErrorCodes;

import org.junit.jupiter.api.Test;

class TestBackupStorageConfigResultTest {

    @Test
    void invalidResultMakesTheResultInvalid() {
        TestBackupStorageConfigResult result = new TestBackupStorageConfigResult(BackupStorageType.BACKUP_STORAGE_FILE);
        assertThat(result.getValid()).isTrue();

        result.addInvalidResult(ErrorCodes.OB_CONNECT_FAILED, "cannot reach /backup", "/backup");

        assertThat(result.getValid()).isFalse();
        // The error code is expected as its enum name string, not as the enum constant.
        assertThat(result.getInvalidResults()).singleElement()
                .extracting("errorCode", "errorMessage", "args", "warning")
                .containsExactly("OB_CONNECT_FAILED", "cannot reach /backup", new Object[] {"/backup"}, false);
    }
}
