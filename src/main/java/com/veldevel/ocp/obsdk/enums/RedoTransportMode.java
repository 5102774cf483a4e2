/*
 * Synchronous or asynchronous redo transport, as two plain constants.
 */
package com.veldevel.ocp.obsdk.enums;

public enum RedoTransportMode {
    SYNC,
    ASYNC;
}
