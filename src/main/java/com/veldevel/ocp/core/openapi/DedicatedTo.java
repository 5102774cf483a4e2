/*
 * Targets for Dedicated; the frontend is the only one.
 */
package com.veldevel.ocp.core.openapi;

public enum DedicatedTo {
    FRONTEND;
}
