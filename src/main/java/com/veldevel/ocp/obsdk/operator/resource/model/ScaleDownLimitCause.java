/*
 * Three scale-down limit causes as plain constants: MEMSTORE, TABLET and UNKNOWN.
 */
package com.veldevel.ocp.obsdk.operator.resource.model;

public enum ScaleDownLimitCause {
    MEMSTORE,
    TABLET,
    UNKNOWN;
}
