/*
 * Exposes tablespace details as an API model, built from the SDK's ObTablespace by copying its id,
 * name, creation time and encryption name.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.obsdk.accessor.database.model.ObTablespace;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;

import lombok.Data;

@Data
@Schema(description = "表空间信息")
public class Tablespace {
    @Schema(description = "表空间ID")
    private Long tablespaceId;

    @Schema(description = "表空间名")
    private String name;

    @Schema(description = "加密算法")
    private String encryptionAlgorithm;

    @Schema(description = "创建时间")
    private OffsetDateTime createTime;

    /**
     * Copies four values one to one, with the encryption name becoming encryptionAlgorithm. A null
     * argument throws NullPointerException at the first getter, and null source values carry over
     * unchanged.
     */
    public static Tablespace of(ObTablespace obTablespace) {
        Tablespace tablespace = new Tablespace();
        tablespace.setTablespaceId(obTablespace.getTablespaceId());
        tablespace.setName(obTablespace.getTablespaceName());
        tablespace.setCreateTime(obTablespace.getGmtCreate());
        tablespace.setEncryptionAlgorithm(obTablespace.getEncryptionName());
        return tablespace;
    }
}
