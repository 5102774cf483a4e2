/*
 * Holds the request for turning a single-node centralized cluster into a distributed one: a
 * non-empty list of zones to add and whether to expand every tenant's replicas.
 */
package com.veldevel.ocp.obops.cluster.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "单机集中式转分布式集群参数")
public class TransferToDistributedParam {
    @Schema(description = "是否拓展所有租户副本")
    private boolean expandAllTenantReplica;
    @Schema(description = "新增Zone参数列表")
    @NotEmpty(message = "{error.common.field.value.not.null}")
    List<AddZoneParam> addZoneParamList;
}
