/*
 * Request payload for adding a tenant replica in one zone: zone name, replica type and a nested
 * pool of unit spec name and unit count, checked by bean validation.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.core.constant.ob.tenant.ReplicaType;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotNull;

import lombok.Data;

@Data
public class AddReplicaParam {

    @NotNull(message = "{error.common.field.value.not.null}")
    private String zoneName;

    @NotNull(message = "{error.common.field.value.not.null}")
    private ReplicaType replicaType;

    @NotNull(message = "{error.common.field.value.not.null}")
    @Valid
    private AddReplicaPoolParam resourcePool;

    private Long tenantId;

    private String tenantName;

    @Data
    public static class AddReplicaPoolParam {

        @NotNull(message = "{error.common.field.value.not.null}")
        private String unitSpecName;

        @NotNull(message = "{error.common.field.value.not.null}")
        private Long unitCount;
    }

}
