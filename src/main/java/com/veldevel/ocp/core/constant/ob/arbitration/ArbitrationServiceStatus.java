/*
 * States of an arbitration service, from creating through deleting, plus abnormal.
 */
package com.veldevel.ocp.core.constant.ob.arbitration;

public enum ArbitrationServiceStatus {
    CREATING,
    RUNNING,
    STOPPED,
    UPGRADING,
    DELETING,
    ABNORMAL;
}
