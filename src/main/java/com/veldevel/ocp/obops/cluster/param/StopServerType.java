/*
 * The two ways a server stop can be carried out.
 */
package com.veldevel.ocp.obops.cluster.param;

public enum StopServerType {
    STOP_SERVICE, STOP_PROCESS
}
