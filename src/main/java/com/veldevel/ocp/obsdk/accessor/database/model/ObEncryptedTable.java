/*
 * Per-table counts of encrypted and decrypted blocks, held as primitive longs that default to
 * zero.
 */
package com.veldevel.ocp.obsdk.accessor.database.model;

import lombok.Data;

@Data
public class ObEncryptedTable {

    private String databaseName;

    private String tableName;

    private long blocksEncrypted;

    private long blocksDecrypted;
}
