/*
 * Holds builder-made filters for querying parameter changes by tenant, time window, parameter name
 * and operator.
 */
package com.veldevel.ocp.obops.parameter.param;

import java.time.OffsetDateTime;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class QueryParameterChangeParam {

    private Long tenantId;

    private OffsetDateTime startTime;
    private OffsetDateTime endTime;
    private String paramName;
    private String operator;

}
