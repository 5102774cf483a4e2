/*
 * Distributed event named invalidate-ob-version-cache that carries a list of cluster names. The
 * list is serialized as a JSON array for its payload. readPayload rebuilds the list from that JSON
 * and puts an empty list in place of a null parse result. The single-name constructor wraps the
 * name in an immutable singleton list.
 */
package com.veldevel.ocp.obops.cluster.event;

import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.core.distributed.event.DistributedEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Getter
@NoArgsConstructor
@AllArgsConstructor
public class InvalidateObVersionEvent extends DistributedEvent {

    /**
     * Stays null after the no-argument constructor until readPayload fills it.
     */
    private List<String> clusterNames;

    public InvalidateObVersionEvent(String clusterName) {
        clusterNames = Collections.singletonList(clusterName);
    }

    @Override
    public String getName() {
        return "invalidate-ob-version-cache";
    }

    @Override
    public String toPayload() {
        return JsonUtils.toJsonString(clusterNames);
    }

    @Override
    public void readPayload(String payload) {
        List<String> clusterNames = JsonUtils.fromJsonList(payload, String.class);
        this.clusterNames = clusterNames == null ? new ArrayList<>() : clusterNames;
    }

}
