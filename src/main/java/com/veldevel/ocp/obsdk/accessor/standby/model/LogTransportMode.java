/*
 * Transport mode for logs, either over the network or by log archive.
 */
package com.veldevel.ocp.obsdk.accessor.standby.model;

public enum LogTransportMode {
    NETWORK,
    LOG_ARCHIVE;
}
