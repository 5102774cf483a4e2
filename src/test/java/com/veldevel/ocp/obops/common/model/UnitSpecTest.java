/*
 * Tests UnitSpec's sizes derived from its byte fields and how the limit setters mark a spec as not
 * recommended.
 */
package com.veldevel.ocp.obops.common.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.jupiter.api.Test;

class UnitSpecTest {

    /**
     * One gibibyte, 2^30 bytes.
     */
    private static final long GIB = 1L << 30;

    @Test
    void sizesAreWholeGibAndMbps() {
        UnitSpec spec = new UnitSpec();
        // 8.5 GiB reads back as 8, so memory is rounded down to whole GiB.
        spec.setMaxMemoryByte(8 * GIB + GIB / 2);
        spec.setLogDiskSizeByte(24 * GIB);
        spec.setMaxNetBandwidthByte(1_250_000L);
        assertThat(spec.getMaxMemorySize()).isEqualTo(8L);
        assertThat(spec.getLogDiskSize()).isEqualTo(24L);
        // 1,250,000 bytes times 8 is 10,000,000 bits, shown as 10, so bandwidth is reported in
        // megabits.
        assertThat(spec.getMaxNetBandwidth()).isEqualTo(10L);
        // Sizes whose byte field was never set read as null rather than zero.
        assertThat(spec.getDataDiskQuota()).isNull();
        assertThat(spec.getMinMemorySize()).isNull();
    }

    @Test
    void eachLimitMarksTheSpecNotRecommended() {
        UnitSpec spec = new UnitSpec();
        spec.setMinCpuCoreCount(2.0);
        spec.setMaxCpuCoreCount(4.0);
        spec.setMinMemoryByte(4 * GIB);
        spec.limitByCpu(2.0);
        spec.limitByMemory(4);
        spec.limitByOverselling(true);
        // Memory limits are given in GiB, so 4 matches the 4 GiB minimum; limits equal to the
        // spec's own minimums, with overselling enabled, leave the flag null, not false.
        assertThat(spec.getNotRecommended()).isNull();

        spec.limitByCpu(2.5);
        spec.limitByMemory(5);
        spec.limitByOverselling(false);
        // Raising the CPU and memory floors above the spec's minimums and disabling overselling
        // sets the flag, and the stored limit keeps the latest values.
        assertThat(spec.getNotRecommended()).isTrue();
        assertThat(spec.getUnitSpecLimit()).extracting("cpuLowerLimit", "memoryLowerLimit", "oversellingEnabled")
                .containsExactly(2.5, 5, false);
        // A null CPU limit throws NullPointerException.
        assertThatThrownBy(() -> spec.limitByCpu(null)).isInstanceOf(NullPointerException.class);
    }
}
