/*
 * Entry point that resolves an OS version string from a detection context.
 */
package com.veldevel.ocp.obops.operatingSystem;

import com.veldevel.ocp.obops.operatingSystem.model.PackageOsDetectionContext;

public interface OperatingSystemDetectionService {

    String detectOsVersion(PackageOsDetectionContext context);

}
