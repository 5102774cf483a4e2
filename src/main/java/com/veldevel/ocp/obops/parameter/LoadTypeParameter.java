/*
 * Builder-made data holder that pairs the parameters of a target load type, with their values,
 * against the parameters of the current load type.
 */
package com.veldevel.ocp.obops.parameter;

import com.veldevel.ocp.obops.parameter.model.cluster.ClusterParameter;
import com.veldevel.ocp.obops.parameter.model.cluster.ClusterParameterWithValue;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class LoadTypeParameter {

    @Schema(description = "目标负载类型参数列表")
    private List<ClusterParameterWithValue> targetLoadTypeParameters;
    @Schema(description = "当前负载类型参数列表")
    private List<ClusterParameter> currentLoadTypeParameters;

}
