/*
 * Carries the zone name of the replica to delete, which must be non-null.
 */
package com.veldevel.ocp.obops.tenant.param;

import jakarta.validation.constraints.NotNull;

import lombok.Data;

@Data
public class DeleteReplicaParam {

    @NotNull(message = "{error.common.field.value.not.null}")
    private String zoneName;
}
