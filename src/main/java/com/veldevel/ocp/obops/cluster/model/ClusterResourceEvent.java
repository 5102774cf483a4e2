/*
 * A resource event: its type, its target and a description of the resource.
 */
package com.veldevel.ocp.obops.cluster.model;

import lombok.Data;

@Data
public class ClusterResourceEvent {

    private ClusterResourceEventType eventType;

    private String eventTarget;

    private String resourceDescription;

}
