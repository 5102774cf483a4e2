package com.veldevel.ocp.core.property;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * The platform's settings that the cluster operations read.
 */
@Component
public class PropertyManager {

    private final Environment environment;

    public PropertyManager(Environment environment) {
        this.environment = environment;
    }

    /**
     * Whether the ARM hosts support LSE atomics; when not, ARM packages are the non-LSE builds.
     */
    public boolean isArmLseSupported() {
        return environment.getProperty("ocp.ob.arm.lse-supported", Boolean.class, true);
    }

    /**
     * The config-server address of the system VPC.
     */
    public String getConfigAddress() {
        return environment.getProperty("ocp.ob.config-server.address");
    }

    /**
     * Whether a cluster may be upgraded to a build of the same or a lower version.
     */
    public boolean isAllowObDowngrade() {
        return environment.getProperty("ocp.ob.upgrade.allow-downgrade", Boolean.class, false);
    }
}
