/*
 * Holds the criteria for a tenant query as plain Lombok data, which can be built through the
 * builder, setters or either constructor.
 */
package com.veldevel.ocp.obops.common.param;

import com.veldevel.ocp.core.constant.ob.tenant.TenantMode;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.obops.tenant.param.WithRemoteTenant;

import java.util.List;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class QueryTenantParam {
    private Long clusterId;
    private String clusterName;
    private String name;
    private List<TenantMode> modeList;
    private Boolean locked;
    private Boolean readonly;
    private List<TenantStatus> statusList;
    private Set<Long> tenantIdSet;
    private List<Long> tagIdList;

    /**
     * Builder.Default keeps NONE when a builder call never sets withRemote; without it the built
     * object would hold null here.
     */
    @Builder.Default
    private WithRemoteTenant withRemote = WithRemoteTenant.NONE;
}
