/*
 * Strategy contract for OS version detection: each implementation reports the package type it
 * handles and detects a version string from the context.
 */
package com.veldevel.ocp.obops.operatingSystem;

import com.veldevel.ocp.obops.operatingSystem.model.PackageOsDetectionContext;
import com.veldevel.ocp.obops.operatingSystem.model.PackageOsDetectionTypeEnum;

public interface OsVersionDetectionStrategy {

    PackageOsDetectionTypeEnum getStrategyType();

    String detect(PackageOsDetectionContext context);

}
