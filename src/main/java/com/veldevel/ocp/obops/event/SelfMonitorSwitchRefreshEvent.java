/*
 * A distributed event named self-monitor-switch-refresh that carries no data: it emits a fixed
 * placeholder payload and ignores any payload read back.
 */
package com.veldevel.ocp.obops.event;

import com.veldevel.ocp.core.distributed.event.DistributedEvent;

public class SelfMonitorSwitchRefreshEvent extends DistributedEvent {

    @Override
    public String getName() {
        return "self-monitor-switch-refresh";
    }

    @Override
    public String toPayload() {
        return "no payload";
    }

    @Override
    public void readPayload(String payload) {
    }
}
