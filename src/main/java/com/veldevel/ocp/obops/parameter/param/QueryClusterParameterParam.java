/*
 * Mutable holder built through its Lombok builder; the Boolean wrappers stay null whenever the
 * builder omits them.
 */
package com.veldevel.ocp.obops.parameter.param;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class QueryClusterParameterParam {
    private Long clusterId;
    private Boolean readonly;
    private Boolean changed;
}
