/*
 * Lists the three connection string kinds: OBPROXY, DIRECT and CUSTOM.
 */
package com.veldevel.ocp.obops.tenant.model;

public enum ConnectionStringType {
    OBPROXY,
    DIRECT,
    CUSTOM
}
