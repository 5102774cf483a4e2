/*
 * Immutable, builder-made request pairing a cluster id with a load type for tenant queries.
 */
package com.veldevel.ocp.obops.parameter.param;

import com.veldevel.ocp.core.constant.ob.LoadType;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class QueryTenantLoadTypeRequest {
    private Long clusterId;
    private LoadType loadType;
}
