/*
 * Two redo transport states, NORMAL or ABNORMAL, as plain constants.
 */
package com.veldevel.ocp.obsdk.enums;

public enum RedoTransportStatus {
    NORMAL,
    ABNORMAL;
}
