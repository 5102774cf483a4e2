/*
 * Tenant row for multi-cluster operations. It ties a tenant's ids, role and service name with its
 * status to its cluster name and OCP cluster id. Lombok generates accessors and value equality.
 */
package com.veldevel.ocp.core.mc.operation.model;

import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;

import lombok.Data;

@Data
public class McObTenant {

    private Long tenantId;

    private String tenantName;

    private Long obTenantId;

    private TenantRole role;

    private String serviceName;

    private ServiceNameStatus serviceNameStatus;

    private String clusterName;

    private Long ocpClusterId;

}
