/*
 * Checks that serializing ClusterResourceStats with Jackson writes each value under its current
 * property name and also under alias keys, so readers of either key set see the same numbers.
 */
package com.veldevel.ocp.obops.resource.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ResourceStatsTest {

    @Test
    void jsonCarriesLegacyNamesBesideCurrentOnes() {
        ClusterResourceStats stats = new ClusterResourceStats();
        stats.setCpuTotal(32D);
        stats.setCpuAssigned(7D);
        stats.setMemoryTotalByte(100L);
        stats.setMemoryAssignedByte(40L);
        stats.setDataDiskTotalByte(1000L);
        stats.setDataDiskUsedByte(250L);

        // convertValue goes through Jackson's serializer, so the map keys are the JSON property
        // names; the empty anonymous TypeReference infers Map<String, Object>.
        Map<String, Object> json = new ObjectMapper().convertValue(stats, new TypeReference<>() {});

        // cpuTotal and cpuCoreTotal both carry 32.0, and each alias key carries the value of one
        // setter above.
        assertThat(json).extractingByKeys("cpuTotal", "cpuCoreTotal", "cpuCoreAssigned", "memoryInBytesTotal",
                "memoryInBytesAssigned", "diskInBytesTotal", "diskInBytesUsed")
                .containsExactly(32D, 32D, 7D, 100L, 40L, 1000L, 250L);
    }
}
