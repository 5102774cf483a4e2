/*
 * Spring event announcing that a tenant was detected. It wraps the tenant entity as its source and
 * exposes the cluster id, the entity id, the separate OceanBase tenant id and the tenant name as
 * shortcuts.
 */
package com.veldevel.ocp.obops.tenant.event;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

import lombok.Getter;

import org.springframework.context.ApplicationEvent;

@Getter
public class DetectTenantEvent extends ApplicationEvent {
    private final ObTenantEntity tenantEntity;

    public DetectTenantEvent(ObTenantEntity tenantEntity) {
        super(tenantEntity);
        this.tenantEntity = tenantEntity;
    }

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
