/*
 * Upgrade styles: rolling, or stopping the service for the upgrade.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum UpgradeMode {
    ROLLING,
    STOP_SERVICE;
}
