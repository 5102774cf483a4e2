/*
 * Immutable value built through its Lombok builder, pairing a version string with load type and
 * template mode enums; @Value gives getters and equality but no setters.
 */
package com.veldevel.ocp.obops.parameter.param;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.parameter.TemplateMode;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class QueryClusterLoadTypeRequest {
    private final String obVersion;
    private final LoadType loadType;
    private final TemplateMode templateMode;
}
