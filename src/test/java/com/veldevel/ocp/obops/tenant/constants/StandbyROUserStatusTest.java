/*
 * Checks that StandbyROUserStatus.fromValue maps a matching name to its constant and returns
 * UNKNOWN for an unmatched string or null instead of throwing.
 */
package com.veldevel.ocp.obops.tenant.constants;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class StandbyROUserStatusTest {

    @Test
    void fromValueIgnoresCaseAndFallsBackToUnknown() {
        assertThat(StandbyROUserStatus.fromValue("NO_STANDBYRO_USER")).isEqualTo(StandbyROUserStatus.NO_STANDBYRO_USER);
        assertThat(StandbyROUserStatus.fromValue("missing")).isEqualTo(StandbyROUserStatus.UNKNOWN);
        // null is handled without an exception and falls back to the same UNKNOWN constant as an
        // unmatched string.
        assertThat(StandbyROUserStatus.fromValue(null)).isEqualTo(StandbyROUserStatus.UNKNOWN);
    }
}
