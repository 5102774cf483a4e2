package com.veldevel.ocp.core.constant.ob.tenant;

public enum ServiceNameStatus {
    STARTED,
    STOPPED,
    INVALID;

    /**
     * Whether the service name exists on the tenant, started or stopped.
     */
    public boolean isValid() {
        return this != INVALID;
    }
}
