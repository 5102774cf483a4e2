/*
 * Reads the current management cluster id from the Spring property
 * ocp.multi-cluster.current-cluster-id, afresh on each call.
 */
package com.veldevel.ocp.core.mc;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Knows which management cluster this platform instance belongs to.
 */
@Component
public class OcpClusterManager {

    private final Environment environment;

    public OcpClusterManager(Environment environment) {
        this.environment = environment;
    }

    public Long getCurrentOcpClusterId() {
        // Returns null when the property is unset; a non-numeric value fails conversion to Long.
        return environment.getProperty("ocp.multi-cluster.current-cluster-id", Long.class);
    }
}
