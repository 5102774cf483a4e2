/*
 * Restart styles for servers: ROLLING or DIRECT, with no others.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum RestartMode {
    ROLLING,
    DIRECT;
}
