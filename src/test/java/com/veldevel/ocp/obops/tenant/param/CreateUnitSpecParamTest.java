/*
 * Checks unit spec validation on a 4-core, 8 GiB base: validate fills unset minimums and the IOPS
 * weight, the byte getters convert sizes, and each bad setting fails with its own error code.
 */
package com.veldevel.ocp.obops.tenant.param;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.ocp.core.exception.IllegalArgumentException;
import com.veldevel.ocp.core.i18n.ErrorCodes;

import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

class CreateUnitSpecParamTest {

    @Test
    void validateFillsDefaultsAndGettersGiveBytes() {
        CreateUnitSpecParam param = param(p -> {
            p.setMaxIops(20_000L);
            p.setLogDiskSize(16L);
            p.setDataDiskSize(8L);
            p.setDataDiskQuota(2L);
            p.setMaxNetBandwidth(100L);
        });

        param.validate();

        // Minimum CPU and memory take the maximums 4.0 and 8, minimum IOPS takes the maximum
        // 20000, and the weight defaults to 1.
        assertThat(param).extracting("minCpuCoreCount", "minMemorySize", "minIops", "iopsWeight")
                .containsExactly(4.0, 8L, 20_000L, 1);
        // Sizes are gibibytes, so 8 gives 8 << 30 bytes; bandwidth 100 gives 100 * 1,000,000 / 8 =
        // 12,500,000.
        assertThat(param).extracting("maxMemoryByte", "minMemoryByte", "logDiskSizeByte", "dataDiskSizeByte",
                "dataDiskQuotaByte", "maxNetBandwidthByte")
                .containsExactly(8L << 30, 8L << 30, 16L << 30, 8L << 30, 2L << 30, 12_500_000L);
    }

    @Test
    void validateRejectsEachInvalidSpec() {
        assertRejected(p -> p.setMinCpuCoreCount(4.5), ErrorCodes.OB_TENANT_UNIT_SPEC_MIN_CPU_LARGER_THAN_MAX);
        assertRejected(p -> p.setMinMemorySize(9L), ErrorCodes.OB_TENANT_UNIT_SPEC_MIN_MEMORY_LARGER_THAN_MAX);
        assertRejected(p -> {
            p.setMaxIops(1000L);
            p.setMinIops(1001L);
        }, ErrorCodes.OB_TENANT_UNIT_SPEC_MIN_IOPS_LARGER_THAN_MAX);
        // 8589934592 is 2^33, so shifting it left by 30 would pass the range of a long.
        assertRejected(p -> p.setDataDiskSize(8589934592L), ErrorCodes.OB_TENANT_UNIT_SPEC_DATA_DISK_INVALID);
        assertRejected(p -> p.setDataDiskSize(7L), ErrorCodes.OB_TENANT_UNIT_SPEC_DATA_DISK_TOO_SMALL_FOR_CPU);
        assertRejected(p -> p.setDataDiskQuota(1L), ErrorCodes.OB_TENANT_UNIT_SPEC_DATA_DISK_QUOTA_INVALID);
        // 73786976294839 times 1,000,000 exceeds 2^66, far past the range of a long.
        assertRejected(p -> p.setMaxNetBandwidth(73786976294839L),
                ErrorCodes.OB_TENANT_UNIT_SPEC_NET_BANDWIDTH_INVALID);
    }

    /**
     * Applies the change to the base spec and requires validate to throw this project's
     * IllegalArgumentException carrying exactly the given code.
     */
    private static void assertRejected(Consumer<CreateUnitSpecParam> change, ErrorCodes errorCode) {
        assertThatThrownBy(param(change)::validate).isInstanceOfSatisfying(IllegalArgumentException.class,
                e -> assertThat(e.getErrorCode()).isEqualTo(errorCode));
    }

    private static CreateUnitSpecParam param(Consumer<CreateUnitSpecParam> change) {
        CreateUnitSpecParam param = new CreateUnitSpecParam();
        param.setName("spec_4c8g");
        param.setMaxCpuCoreCount(4.0);
        param.setMaxMemorySize(8L);
        change.accept(param);
        return param;
    }
}
