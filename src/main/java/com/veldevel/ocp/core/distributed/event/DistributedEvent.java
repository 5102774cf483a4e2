package com.veldevel.ocp.core.distributed.event;

/**
 * An event that is sent to every node of the platform: a name that says what happened and a text
 * payload that the receiving node reads back into a new event.
 */
public abstract class DistributedEvent {

    public abstract String getName();

    public abstract String toPayload();

    public abstract void readPayload(String payload);
}
