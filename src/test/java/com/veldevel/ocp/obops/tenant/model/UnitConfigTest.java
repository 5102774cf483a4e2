/*
 * Checks the unit conversions of UnitConfig.fromObUnitConfig and that a null input gives null.
 */
package com.veldevel.ocp.obops.tenant.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.obsdk.operator.resource.model.ObUnitConfig;

import org.junit.jupiter.api.Test;

class UnitConfigTest {

    @Test
    void sizesInGibBandwidthInMbpsAndUnlimitedIopsAsZero() {
        ObUnitConfig obUnitConfig = new ObUnitConfig();
        obUnitConfig.setMaxMemory(8L << 30);
        // 6 GiB plus one byte gives 6, so sizes are truncated to whole GiB.
        obUnitConfig.setMinMemory((6L << 30) + 1);
        obUnitConfig.setLogDiskSize(24L << 30);
        // 1,250,000 bytes per second times 8 is 10,000,000 bits per second, expected as 10, i.e.
        // Mbps.
        obUnitConfig.setMaxNetBandwidth(1_250_000L);
        // Long.MAX_VALUE for max IOPS is expected as 0, while the ordinary min IOPS of 10,000
        // passes through unchanged.
        obUnitConfig.setMaxIops(Long.MAX_VALUE);
        obUnitConfig.setMinIops(10_000L);

        UnitConfig config = UnitConfig.fromObUnitConfig(obUnitConfig);

        // The data disk fields are never set on the source and stay null.
        assertThat(config).extracting("maxMemorySize", "minMemorySize", "logDiskSize", "dataDiskSize",
                "dataDiskQuota", "maxNetBandwidth", "maxIops", "minIops")
                .containsExactly(8L, 6L, 24L, null, null, 10L, 0L, 10_000L);
        assertThat(UnitConfig.fromObUnitConfig(null)).isNull();
    }
}
