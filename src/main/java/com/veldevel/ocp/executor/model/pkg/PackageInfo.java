/*
 * A package's name, version and build number, all kept as text.
 */
package com.veldevel.ocp.executor.model.pkg;

import lombok.Data;

@Data
public class PackageInfo {

    private String name;

    private String version;

    private String buildNumber;
}
