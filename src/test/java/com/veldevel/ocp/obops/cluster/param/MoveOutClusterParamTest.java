/*
 * Checks the target address validation of the move-out param. Also checks that the builders of
 * three types return the defaults of their fields.
 */
package com.veldevel.ocp.obops.cluster.param;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.obops.arbitration.model.ArbitrationServiceInfo;

import org.junit.jupiter.api.Test;

class MoveOutClusterParamTest {

    @Test
    void targetConfigAddressMustBeHttp() {
        MoveOutClusterParam param = new MoveOutClusterParam();
        // A fresh param passes validation, so an unset address is accepted.
        param.validate();
        param.setTargetConfigAddress("https://config:8080");
        param.validate();
        // An address with no scheme fails with the project's own IllegalArgumentException carrying
        // COMMON_ILLEGAL_ARGUMENT, not the JDK exception of that name.
        param.setTargetConfigAddress("config:8080");
        assertThatThrownBy(param::validate).isInstanceOf(IllegalArgumentException.class)
                .extracting("errorCode").isEqualTo(ErrorCodes.COMMON_ILLEGAL_ARGUMENT);
    }

    @Test
    void buildersKeepTheFieldDefaults() {
        // Each builder must yield the field default (true, false and an empty list) even though no
        // value was set on it.
        assertThat(MoveOutClusterParam.builder().build().isDeleteHost()).isTrue();
        assertThat(StopClusterRequest.builder().build().getFreezeServer()).isFalse();
        assertThat(ArbitrationServiceInfo.builder().build().getClusters()).isEmpty();
    }
}
