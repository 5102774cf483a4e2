/*
 * Spring application event published for a newly created standby tenant. It carries the standby
 * tenant entity, which is also the event source, and the names of its primary cluster and primary
 * tenant.
 */
package com.veldevel.ocp.obops.tenant.event;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

import lombok.Getter;

import org.springframework.context.ApplicationEvent;

@Getter
public class CreateStandbyTenantEvent extends ApplicationEvent {
    private final ObTenantEntity standby;

    private final String primaryClusterName;

    private final String primaryTenantName;

    public CreateStandbyTenantEvent(ObTenantEntity standby, String primaryClusterName, String primaryTenantName) {
        super(standby);
        this.standby = standby;
        this.primaryClusterName = primaryClusterName;
        this.primaryTenantName = primaryTenantName;
    }
}
