/*
 * Host states: available, online, offline or unavailable, as named.
 */
package com.veldevel.ocp.core.constant.compute;

public enum HostStatus {
    AVAILABLE,
    ONLINE,
    OFFLINE,
    UNAVAILABLE;
}
