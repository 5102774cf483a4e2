/*
 * Mutable Lombok input for OS detection: cluster id, package type and zone name.
 */
package com.veldevel.ocp.obops.operatingSystem.model;

import lombok.Data;

@Data
public class PackageOsDetectionContext {

    private Long clusterId;

    private PackageOsDetectionTypeEnum typeEnum;

    private String zoneName;
}
