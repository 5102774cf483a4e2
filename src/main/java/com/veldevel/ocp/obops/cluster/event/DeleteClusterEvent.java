/*
 * Spring application event that announces a cluster deletion. The cluster entity is both the event
 * source and its payload. The event also carries a retainClusterInfo flag, which is false unless a
 * caller sets it.
 */
package com.veldevel.ocp.obops.cluster.event;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;

import lombok.Getter;

import org.springframework.context.ApplicationEvent;

public class DeleteClusterEvent extends ApplicationEvent {

    private static final long serialVersionUID = 7175260850485367598L;

    @Getter
    private ObClusterEntity clusterEntity;

    @Getter
    private final boolean retainClusterInfo;

    public DeleteClusterEvent(ObClusterEntity clusterEntity, boolean retainClusterInfo) {
        super(clusterEntity);
        this.clusterEntity = clusterEntity;
        this.retainClusterInfo = retainClusterInfo;
    }

    public DeleteClusterEvent(ObClusterEntity clusterEntity) {
        super(clusterEntity);
        this.clusterEntity = clusterEntity;
        this.retainClusterInfo = false;
    }

    /**
     * Reads the id from the entity given at construction, so a null entity there makes this call
     * throw NullPointerException.
     */
    public Long getClusterId() {
        return clusterEntity.getId();
    }
}
