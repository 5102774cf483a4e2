/*
 * Spring event asking listeners to update a tenant's service name. It carries the tenant entity,
 * which is also the event source, the service name and its ServiceNameStatus.
 */
package com.veldevel.ocp.obops.tenant.event;

import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

import lombok.Getter;

import org.springframework.context.ApplicationEvent;

@Getter
public class UpdateServiceNameEvent extends ApplicationEvent {
    private final ObTenantEntity tenantEntity;
    private final String serviceName;
    private final ServiceNameStatus serviceNameStatus;

    public UpdateServiceNameEvent(ObTenantEntity tenantEntity, String serviceName,
            ServiceNameStatus serviceNameStatus) {
        super(tenantEntity);
        this.tenantEntity = tenantEntity;
        this.serviceName = serviceName;
        this.serviceNameStatus = serviceNameStatus;
    }

    /**
     * These shortcuts read through the entity reference at call time, so changes made to that
     * entity after the event is published show up in their results.
     */
    public Long getClusterId() {
        return tenantEntity.getClusterId();
    }

    public Long getTenantId() {
        return tenantEntity.getId();
    }

    public Long getObTenantId() {
        return tenantEntity.getObTenantId();
    }

    public String getTenantName() {
        return tenantEntity.getName();
    }
}
