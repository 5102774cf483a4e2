/*
 * Marks a compute resource as LSE or NON_LSE; no other values.
 */
package com.veldevel.ocp.core.constant.compute;

public enum LseMark {
    LSE,
    NON_LSE;
}
