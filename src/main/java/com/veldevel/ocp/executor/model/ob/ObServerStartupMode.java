/*
 * Startup mode for a server: normal or restart.
 */
package com.veldevel.ocp.executor.model.ob;

public enum ObServerStartupMode {
    NORMAL,
    RESTART;
}
