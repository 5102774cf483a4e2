/*
 * Immutable value built through its Lombok builder, carrying a name pattern, version string and
 * template mode enum, with getters but no setters.
 */
package com.veldevel.ocp.obops.parameter.param;

import com.veldevel.ocp.core.constant.parameter.TemplateMode;

import lombok.Builder;
import lombok.Value;

@Value
@Builder
public class QueryClusterParameterTemplateParam {
    private final String nameLike;
    private final String obVersion;
    private final TemplateMode templateMode;

}
