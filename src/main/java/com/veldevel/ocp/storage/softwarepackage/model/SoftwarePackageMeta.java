/*
 * Lombok @Data metadata for one stored package file; tests fill name through architecture from
 * RpmParser's reading of fileName.
 */
package com.veldevel.ocp.storage.softwarepackage.model;

import com.veldevel.ocp.core.constant.file.FileType;

import lombok.Data;

@Data
public class SoftwarePackageMeta {

    private String fileName;

    private FileType type;

    private String name;

    private String version;

    private String buildNumber;

    private String operatingSystem;

    private String architecture;
}
