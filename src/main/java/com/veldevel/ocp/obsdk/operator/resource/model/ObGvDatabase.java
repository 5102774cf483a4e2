/*
 * Database id and name pair, both boxed and nullable.
 */
package com.veldevel.ocp.obsdk.operator.resource.model;

import lombok.Data;

@Data
public class ObGvDatabase {

    private Long databaseId;

    private String databaseName;
}
