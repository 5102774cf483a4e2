/*
 * Checks that QueryTenantParam's withRemote field is NONE whether the object comes from the
 * builder or from the no-argument constructor, so neither path leaves it null.
 */
package com.veldevel.ocp.obops.common.param;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.obops.tenant.param.WithRemoteTenant;

import org.junit.jupiter.api.Test;

class QueryTenantParamTest {

    @Test
    void withRemoteDefaultsToNoneEitherWay() {
        assertThat(QueryTenantParam.builder().name("t1").build().getWithRemote()).isEqualTo(WithRemoteTenant.NONE);
        assertThat(new QueryTenantParam().getWithRemote()).isEqualTo(WithRemoteTenant.NONE);
    }
}
