/*
 * Name, version, build number and file name of a stored software package.
 */
package com.veldevel.ocp.core.metadb.repo.compute.softwarepackage;

import lombok.Data;

@Data
public class SoftwarePackageMetaEntity {

    private String name;

    private String version;

    private String buildNumber;

    private String fileName;

}
