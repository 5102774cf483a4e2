/*
 * Lombok generates the accessors, constructors and builder for this record of one tenant unit's
 * placement: its tenant, resource pool, server, zone and status.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.common.util.IPUtils;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class Unit {

    private Long id;

    private Long obTenantId;

    private String tenantName;

    private Long resourcePoolId;

    private Long serverId;

    private String serverIp;

    private Integer serverPort;

    private Long hostId;

    private String zoneName;

    private String status;

    private Long unitGroupId;

    /**
     * Derived on each call from serverIp and serverPort through IPUtils.serverName, with no stored
     * field behind it.
     */
    public String getAddress() {
        return IPUtils.serverName(this.serverIp, this.serverPort);
    }
}
