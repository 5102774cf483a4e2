/*
 * Flat summary of a tenant with clusterId in place of the cluster reference, plus service name,
 * locality, log transport mode and status.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;

import lombok.Data;

@Data
public class ObTenantOverview {

    private Long id;

    private String name;

    private Long obTenantId;

    private Long clusterId;

    private String serviceName;

    private ServiceNameStatus serviceNameStatus;

    private String locality;

    private LogTransportMode logTransportMode;

    private TenantStatus status;

}
