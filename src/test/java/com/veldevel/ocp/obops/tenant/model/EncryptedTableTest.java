/*
 * Checks EncryptedTable.of, which joins database and table name with a dot and derives encryption
 * progress and status from the encrypted and decrypted block counts.
 */
package com.veldevel.ocp.obops.tenant.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.constant.ob.tenant.EncryptionStatus;
import com.veldevel.ocp.obsdk.accessor.database.model.ObEncryptedTable;

import org.junit.jupiter.api.Test;

class EncryptedTableTest {

    @Test
    void progressAndStatusFollowTheEncryptedBlocks() {
        // Zero blocks of each kind give progress 0 and UNENCRYPTED, with no division error.
        assertThat(EncryptedTable.of(table(0, 0))).extracting("tableName", "encryptionProgress", "encryptionStatus")
                .containsExactly("db1.t1", 0, EncryptionStatus.UNENCRYPTED);
        // 2 encrypted of 3 blocks is 66.6 percent, expected as 66, so progress is truncated rather
        // than rounded; a mix of both kinds is ENCRYPTING.
        assertThat(EncryptedTable.of(table(2, 1))).extracting("encryptionProgress", "encryptionStatus")
                .containsExactly(66, EncryptionStatus.ENCRYPTING);
        // Only encrypted blocks give 100 and ENCRYPTED.
        assertThat(EncryptedTable.of(table(5, 0))).extracting("encryptionProgress", "encryptionStatus")
                .containsExactly(100, EncryptionStatus.ENCRYPTED);
    }

    private static ObEncryptedTable table(long encrypted, long decrypted) {
        ObEncryptedTable table = new ObEncryptedTable();
        table.setDatabaseName("db1");
        table.setTableName("t1");
        table.setBlocksEncrypted(encrypted);
        table.setBlocksDecrypted(decrypted);
        return table;
    }
}
