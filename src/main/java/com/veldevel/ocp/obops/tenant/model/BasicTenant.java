/*
 * Gathers tenant data from several sources into one mutable Lombok value object through static
 * factories. The sources are metadb tenant entities, tenant and cluster overviews, McObTenant
 * records and TenantInfo. Each factory copies only the fields its source carries and leaves the
 * rest null, so which fields are filled depends on the factory used. No factory here sets
 * obVersion, obShortVersion or createTime; those come only through the builder or setters.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.common.OcpClusterView;
import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.core.mc.operation.model.McObTenant;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantOverview;
import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok supplies getters, setters, equals, hashCode, toString, a builder and both constructors.
 * Fields stay mutable, which the two-argument fromMcTenant relies on when it sets the cluster view
 * after building.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BasicTenant {
    /**
     * Filled from getId() in the entity, overview and TenantInfo factories and from getTenantId()
     * for McObTenant. It is kept apart from obTenantId, which each factory copies from its
     * source's getObTenantId().
     */
    private Long tenantId;
    private Long obTenantId;
    private String tenantName;

    private Long clusterId;
    private Long obClusterId;
    private String clusterName;

    private Long ocpClusterId;

    private TenantRole role;

    private String obVersion;
    private String obShortVersion;
    private String serviceName;
    private LogRestoreInfo logRestoreInfo;
    private ServiceNameStatus serviceNameStatus;

    /**
     * Only the two-argument fromMcTenant and fromTenantInfo set this view; every other factory
     * leaves it null.
     */
    private OcpClusterView ocpCluster;

    private OffsetDateTime createTime;
    private TenantStatus status;
    private String locality;

    private LogTransportMode logTransportMode;

    /**
     * Requires tenant.getObCluster() to be non-null, because clusterName and obClusterId are read
     * from it. logTransportMode, ocpClusterId and logRestoreInfo stay null.
     */
    public static BasicTenant fromTenant(ObTenantEntity tenant) {
        return BasicTenant.builder()
                .tenantId(tenant.getId())
                .tenantName(tenant.getName())
                .obTenantId(tenant.getObTenantId())
                .role(tenant.getRole())
                .clusterId(tenant.getClusterId())
                .serviceName(tenant.getServiceName())
                .serviceNameStatus(tenant.getServiceNameStatus())
                .clusterName(tenant.getObCluster().getName())
                .obClusterId(tenant.getObCluster().getObClusterId())
                .locality(tenant.getLocality())
                .status(tenant.getStatus())
                .build();
    }

    /**
     * Unlike fromTenant, this copies logTransportMode but not role, so role is always null here.
     */
    public static BasicTenant fromTenantOverview(ObTenantOverview tenant, ObClusterOverview cluster) {
        String clusterName = null;
        Long obClusterId = null;
        // A null cluster is accepted and leaves clusterName and obClusterId null, while the
        // tenant's own fields are still copied.
        if (cluster != null) {
            clusterName = cluster.getName();
            obClusterId = cluster.getObClusterId();
        }
        return BasicTenant.builder()
                .tenantId(tenant.getId())
                .tenantName(tenant.getName())
                .obTenantId(tenant.getObTenantId())
                .clusterId(tenant.getClusterId())
                .serviceName(tenant.getServiceName())
                .serviceNameStatus(tenant.getServiceNameStatus())
                .clusterName(clusterName)
                .obClusterId(obClusterId)
                .locality(tenant.getLocality())
                .logTransportMode(tenant.getLogTransportMode())
                .status(tenant.getStatus())
                .build();
    }

    /**
     * Takes clusterName and ocpClusterId directly from the McObTenant. clusterId, obClusterId,
     * status and locality stay null.
     */
    public static BasicTenant fromMcTenant(McObTenant tenant) {
        return BasicTenant.builder()
                .tenantId(tenant.getTenantId())
                .tenantName(tenant.getTenantName())
                .serviceName(tenant.getServiceName())
                .role(tenant.getRole())
                .serviceNameStatus(tenant.getServiceNameStatus())
                .obTenantId(tenant.getObTenantId())
                .clusterName(tenant.getClusterName())
                .ocpClusterId(tenant.getOcpClusterId())
                .build();
    }

    public static BasicTenant fromMcTenant(McObTenant mcObTenant, OcpClusterView ocpCluster) {
        // Builds through the single-argument factory and then attaches the view with the Lombok
        // setter, so ocpClusterId still comes from mcObTenant and not from ocpCluster.
        BasicTenant tenant = BasicTenant.fromMcTenant(mcObTenant);
        tenant.setOcpCluster(ocpCluster);
        return tenant;
    }

    public static BasicTenant fromTenantInfo(TenantInfo tenant) {
        // A null serviceNameInfo gives null serviceName and serviceNameStatus instead of failing.
        // Likewise, a null OcpClusterView leaves both ocpClusterId and ocpCluster null; otherwise
        // ocpClusterId is the view's getId(). role and obClusterId are not set.
        TenantServiceNameInfo serviceNameInfo = tenant.getServiceNameInfo();
        return BasicTenant.builder()
                .tenantId(tenant.getId())
                .tenantName(tenant.getName())
                .serviceName(serviceNameInfo == null ? null : serviceNameInfo.getServiceName())
                .serviceNameStatus(serviceNameInfo == null ? null : serviceNameInfo.getServiceNameStatus())
                .obTenantId(tenant.getObTenantId())
                .clusterName(tenant.getClusterName())
                .clusterId(tenant.getClusterId())
                .logRestoreInfo(tenant.getLogRestoreInfo())
                .logTransportMode(tenant.getLogTransportMode())
                .status(tenant.getStatus())
                .ocpClusterId(tenant.getOcpClusterView() == null ? null : tenant.getOcpClusterView().getId())
                .ocpCluster(tenant.getOcpClusterView() == null ? null : tenant.getOcpClusterView())
                .build();
    }

}
