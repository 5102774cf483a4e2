/*
 * Checks that checkDiskCapacity passes only when the first argument exceeds the second and the
 * third exceeds the fourth. Equal pairs, such as 20 against 20 or 50 against 50, fail.
 */
package com.veldevel.ocp.obops.cluster.model;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

class ServerCapacityCheckResultTest {

    @Test
    void bothDisksNeedStrictlyMoreThanRequired() {
        ServerCapacityCheckResult result = new ServerCapacityCheckResult();
        result.checkDiskCapacity(100.0, 50.0, 21.0, 20.0);
        assertThat(result.isCheckResult()).isTrue();
        // Each call overwrites the stored result, so the earlier pass does not stick.
        result.checkDiskCapacity(100.0, 50.0, 20.0, 20.0);
        assertThat(result.isCheckResult()).isFalse();
        result.checkDiskCapacity(50.0, 50.0, 21.0, 20.0);
        assertThat(result.isCheckResult()).isFalse();
    }
}
