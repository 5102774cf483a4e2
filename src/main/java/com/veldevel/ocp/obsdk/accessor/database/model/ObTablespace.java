/*
 * Tablespace id and name with its creation time and encryption name; all four fields are nullable.
 */
package com.veldevel.ocp.obsdk.accessor.database.model;

import java.time.OffsetDateTime;

import lombok.Data;

@Data
public class ObTablespace {

    private Long tablespaceId;

    private String tablespaceName;

    private OffsetDateTime gmtCreate;

    private String encryptionName;
}
