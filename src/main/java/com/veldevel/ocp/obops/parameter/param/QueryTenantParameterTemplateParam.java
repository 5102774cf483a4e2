/*
 * Immutable, builder-made filter for tenant parameter templates: a name pattern, a list of
 * compatibility types and a cluster id.
 */
package com.veldevel.ocp.obops.parameter.param;

import com.veldevel.ocp.core.constant.ob.tenant.CompatibleType;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class QueryTenantParameterTemplateParam {

    private String nameLike;

    private List<CompatibleType> compatibleTypeList;

    private Long clusterId;
}
