/*
 * Walks one take-over pre-check param through validation as its connection mode changes.
 */
package com.veldevel.ocp.obops.cluster.param;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.i18n.ErrorCodes;

import org.junit.jupiter.api.Test;

class TakeOverClusterPreCheckParamTest {

    @Test
    void connectionModeDefaultsToDirectAndProxyNeedsClusterName() {
        TakeOverClusterPreCheckParam param = new TakeOverClusterPreCheckParam();
        // A fresh param validates and reports DIRECT as its mode.
        param.validate();
        assertThat(param.getConnectionMode()).isEqualTo("DIRECT");

        // Lowercase proxy is not rejected as a mode. It instead requires a cluster name and fails
        // with the empty-name code until one is set.
        param.setConnectionMode("proxy");
        assertThatThrownBy(param::validate).isInstanceOf(IllegalArgumentException.class)
                .extracting("errorCode").isEqualTo(ErrorCodes.OB_CLUSTER_TAKEOVER_CLUSTER_NAME_EMPTY);
        param.setClusterName("c1");
        param.validate();

        // An unknown mode such as ssh fails with the invalid-mode code even though a cluster name
        // is now set.
        param.setConnectionMode("ssh");
        assertThatThrownBy(param::validate).isInstanceOf(IllegalArgumentException.class)
                .extracting("errorCode").isEqualTo(ErrorCodes.OB_CLUSTER_TAKEOVER_CONNECTION_MODE_INVALID);
    }
}
