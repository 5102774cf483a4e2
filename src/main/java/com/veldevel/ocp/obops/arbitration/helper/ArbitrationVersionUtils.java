/*
 * Version checks for arbitration features, held in a static helper that cannot be instantiated.
 */
package com.veldevel.ocp.obops.arbitration.helper;

import com.veldevel.ocp.obsdk.util.ObSdkUtils;

public final class ArbitrationVersionUtils {

    private ArbitrationVersionUtils() {

    }

    public static boolean isMonitorPortSupported(String version) {
        return ObSdkUtils.versionBetween(version, "4.4.2.3", "4.5.0.0") || ObSdkUtils.versionAfter(version, "5.0.2.0");
    }
}
