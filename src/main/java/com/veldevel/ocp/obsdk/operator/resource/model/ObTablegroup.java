/*
 * Tablegroup id and name pair, both boxed and nullable.
 */
package com.veldevel.ocp.obsdk.operator.resource.model;

import lombok.Data;

@Data
public class ObTablegroup {

    private Long tablegroupId;

    private String tablegroupName;
}
