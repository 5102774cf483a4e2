/*
 * Turns one database-reported encrypted table into an API view. The name is qualified with its
 * database, progress is the encrypted share of all counted blocks as a whole percentage, and the
 * status is derived from that percentage.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.constant.ob.tenant.EncryptionStatus;
import com.veldevel.ocp.obsdk.accessor.database.model.ObEncryptedTable;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.Data;

@Data
@Schema(description = "加密表信息")
public class EncryptedTable {
    @Schema(description = "表名")
    private String tableName;
    @Schema(description = "加密状态")
    private EncryptionStatus encryptionStatus;
    @Schema(description = "加密进度")
    private Integer encryptionProgress;

    public static EncryptedTable of(ObEncryptedTable obEncryptedTable) {
        EncryptedTable encryptedTable = new EncryptedTable();
        encryptedTable.setTableName(obEncryptedTable.getDatabaseName() + "." + obEncryptedTable.getTableName());
        long allBlocks = obEncryptedTable.getBlocksEncrypted() + obEncryptedTable.getBlocksDecrypted();
        // With no blocks counted, progress is forced to 0 to avoid dividing by zero, so such a
        // table reports UNENCRYPTED.
        if (allBlocks == 0) {
            encryptedTable.setEncryptionProgress(0);
        } else {
            double progress = (double) obEncryptedTable.getBlocksEncrypted() / allBlocks;
            // The cast truncates rather than rounds: 999 encrypted of 1000 blocks gives 99.9,
            // stored as 99, which maps to ENCRYPTING.
            encryptedTable.setEncryptionProgress((int) (progress * 100));
        }

        Integer progress = encryptedTable.getEncryptionProgress();
        encryptedTable.setEncryptionStatus(progress == 0 ? EncryptionStatus.UNENCRYPTED :
                progress == 100 ? EncryptionStatus.ENCRYPTED : EncryptionStatus.ENCRYPTING);
        return encryptedTable;
    }
}
