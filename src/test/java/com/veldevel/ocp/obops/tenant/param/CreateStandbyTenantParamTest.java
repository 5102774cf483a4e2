/*
 * Checks two boolean helpers of the standby tenant parameter: a network standby restore needs both
 * the restore flag and the NETWORK log transport mode, and a null force flag reads as false.
 */
package com.veldevel.ocp.obops.tenant.param;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;

import org.junit.jupiter.api.Test;

class CreateStandbyTenantParamTest {

    @Test
    void restoreNetworkStandbyNeedsNetworkModeAndRestoreTenant() {
        CreateStandbyTenantParam param = new CreateStandbyTenantParam();
        param.setRestoreTenant(true);
        param.setLogTransportMode(LogTransportMode.LOG_ARCHIVE);
        assertThat(param.restoreNetworkStandby()).isFalse();
        param.setLogTransportMode(LogTransportMode.NETWORK);
        assertThat(param.restoreNetworkStandby()).isTrue();
        // A null restore flag counts as false even while the NETWORK mode is set.
        param.setRestoreTenant(null);
        assertThat(param.restoreNetworkStandby()).isFalse();
    }

    @Test
    void forceDirectlyCreateNetworkStandbyTreatsNullAsFalse() {
        CreateStandbyTenantParam param = new CreateStandbyTenantParam();
        param.setForceDirectlyCreateNetworkStandby(null);
        assertThat(param.forceDirectlyCreateNetworkStandby()).isFalse();
        param.setForceDirectlyCreateNetworkStandby(true);
        assertThat(param.forceDirectlyCreateNetworkStandby()).isTrue();
    }
}
