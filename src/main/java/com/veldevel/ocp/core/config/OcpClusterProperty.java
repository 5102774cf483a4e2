package com.veldevel.ocp.core.config;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class OcpClusterProperty {

    private final Environment environment;

    public OcpClusterProperty(Environment environment) {
        this.environment = environment;
    }

    public boolean isMultiClusterModeEnabled() {
        return environment.getProperty("ocp.multi-cluster.enabled", Boolean.class, false);
    }
}
