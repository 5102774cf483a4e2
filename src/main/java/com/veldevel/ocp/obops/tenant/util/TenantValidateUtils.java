package com.veldevel.ocp.obops.tenant.util;

import com.veldevel.ocp.obsdk.util.ObSdkUtils;

public class TenantValidateUtils {

    /**
     * The first version whose standby tenants can be configured with a recovery delay.
     */
    private static final String STANDBY_RECOVERY_DELAY_MIN_VERSION = "4.2.1.0";

    private TenantValidateUtils() {}

    public static boolean versionSupportStandbyRecoveryDelay(String obVersion) {
        return ObSdkUtils.versionAfter(obVersion, STANDBY_RECOVERY_DELAY_MIN_VERSION);
    }
}
