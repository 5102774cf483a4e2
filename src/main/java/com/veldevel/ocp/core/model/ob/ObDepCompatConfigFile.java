/*
 * Maps the YAML's top-level java section, whose jar value is text.
 */
package com.veldevel.ocp.core.model.ob;

import lombok.Data;

@Data
public class ObDepCompatConfigFile {

    private JavaConfig java;

    @Data
    public static class JavaConfig {

        private String jar;

    }

}
