/*
 * Whether a host is a dedicated physical machine or a virtual machine.
 */
package com.veldevel.ocp.core.constant.compute;

public enum HostKind {
    DEDICATED_PHYSICAL_MACHINE,
    VIRTUAL_MACHINE;
}
