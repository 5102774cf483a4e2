/*
 * Checks that DiskPathStyle.fromValue matches names regardless of case and returns null, not an
 * exception, for an unknown name or a null argument.
 */
package com.veldevel.ocp.obops.cluster.model;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class DiskPathStyleTest {

    @Test
    void fromValueIgnoresCaseAndGivesNullForUnknown() {
        assertThat(DiskPathStyle.fromValue("obd")).isEqualTo(DiskPathStyle.OBD);
        assertThat(DiskPathStyle.fromValue("Default")).isEqualTo(DiskPathStyle.DEFAULT);
        assertThat(DiskPathStyle.fromValue("custom")).isNull();
        assertThat(DiskPathStyle.fromValue(null)).isNull();
    }
}
