/*
 * Table id and name, with the partition level as a primitive byte defaulting to zero.
 */
package com.veldevel.ocp.obsdk.operator.resource.model;

import lombok.Data;

@Data
public class ObTable {

    private Long tableId;

    private String tableName;

    private byte partLevel;
}
