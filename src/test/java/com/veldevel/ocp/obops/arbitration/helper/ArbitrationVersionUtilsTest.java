package com.veldevel.ocp.obops.arbitration.helper;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class ArbitrationVersionUtilsTest {

    @Test
    void supportsTheMonitorPortFrom4423Before4500AndFrom5020() {
        assertThat(new String[] {"4.4.2.3", "4.4.2.3-100", "4.4.9.9", "5.0.2.0", "5.1.0.0"})
                .allMatch(ArbitrationVersionUtils::isMonitorPortSupported);
        assertThat(new String[] {"4.4.2.2", "4.5.0.0", "4.5.1.0", "5.0.1.9", "4.3.5.1"})
                .noneMatch(ArbitrationVersionUtils::isMonitorPortSupported);
    }
}
