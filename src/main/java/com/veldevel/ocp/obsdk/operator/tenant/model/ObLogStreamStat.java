/*
 * Lombok @Data pair of a lsId and its ObLsRole, both null until set.
 */
package com.veldevel.ocp.obsdk.operator.tenant.model;

import lombok.Data;

@Data
public class ObLogStreamStat {

    private Long lsId;

    private ObLsRole role;
}
