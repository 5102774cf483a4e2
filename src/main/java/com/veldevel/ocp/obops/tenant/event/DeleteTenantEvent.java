/*
 * Spring event announcing a tenant deletion. The tenant entity is the event source, so the
 * superclass constructor rejects a null entity, and the one-argument constructor sets
 * deleteTenantInfo to true.
 */
package com.veldevel.ocp.obops.tenant.event;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

import lombok.Getter;

import org.springframework.context.ApplicationEvent;

@Getter
public class DeleteTenantEvent extends ApplicationEvent {
    private final ObTenantEntity tenantEntity;

    private final boolean deleteTenantInfo;

    public DeleteTenantEvent(ObTenantEntity tenantEntity) {
        super(tenantEntity);
        this.tenantEntity = tenantEntity;
        this.deleteTenantInfo = true;
    }

    public DeleteTenantEvent(ObTenantEntity tenantEntity, boolean deleteTenantInfo) {
        super(tenantEntity);
        this.tenantEntity = tenantEntity;
        this.deleteTenantInfo = deleteTenantInfo;
    }

    public Long getTenantId() {
        return tenantEntity.getId();
    }

    /**
     * Returns the same object as the Lombok getter getTenantEntity, so listeners can use either
     * name.
     */
    public ObTenantEntity getTenant() {
        return tenantEntity;
    }
}
