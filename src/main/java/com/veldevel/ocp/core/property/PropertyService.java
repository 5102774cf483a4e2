package com.veldevel.ocp.core.property;

import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

/**
 * Looks up the platform's properties by name; null when a property is not set.
 */
@Component
public class PropertyService {

    private final Environment environment;

    public PropertyService(Environment environment) {
        this.environment = environment;
    }

    public String getProperty(String name) {
        return environment.getProperty(name);
    }
}
