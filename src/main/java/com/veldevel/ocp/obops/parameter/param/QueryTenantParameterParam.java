/*
 * Mutable, builder-made filter for one tenant's parameters, with readonly and changed flags.
 */
package com.veldevel.ocp.obops.parameter.param;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class QueryTenantParameterParam {

    private Long tenantId;
    private Boolean readonly;
    private Boolean changed;
}
