/*
 * Checks that CapacityUsageStats.fromStats turns one cluster's resource stats plus a list of
 * tenant stats into per-resource views, each holding a cluster total, the cluster's assigned or
 * used amount and one entry per tenant in list order. A second test pins the version gate for log
 * disk: it is null for a 3.x version string and present from 4.0.0.0.
 */
package com.veldevel.ocp.obops.resource.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import java.util.List;

import org.junit.jupiter.api.Test;

class CapacityUsageStatsTest {

    private final ClusterResourceStats cluster = new ClusterResourceStats();
    /**
     * Each tenant derives memory, log disk and data disk from its max CPU, so t1 (max 4) gives 8,
     * 40 and 400, and t2 (max 3) gives 6, 30 and 300.
     */
    private final List<TenantResourceStats> tenants = List.of(tenant("t1", 2D, 4D), tenant("t2", 1D, 3D));

    CapacityUsageStatsTest() {
        cluster.setCpuTotalMin(16D);
        cluster.setCpuTotalMax(32D);
        cluster.setCpuAssignedMin(3D);
        cluster.setCpuAssignedMax(7D);
        cluster.setDataDiskTotalByte(1000L);
        cluster.setDataDiskUsedByte(250L);
    }

    @Test
    void fromStatsCopiesClusterTotalsAndEachTenantsShare() {
        CapacityUsageStats stats = CapacityUsageStats.fromStats("4.2.1.0", cluster, tenants);

        // The plain CPU view is expected to equal the max view, so callers reading either get the
        // same totals.
        assertThat(stats.getCpuAssigned()).isEqualTo(stats.getCpuAssignedMax());
        assertThat(stats.getCpuAssignedMax()).extracting("total", "assigned").containsExactly(32D, 7D);
        assertThat(stats.getCpuAssignedMax().getTenants()).extracting("tenantName", "assigned")
                .containsExactly(tuple("t1", 4D), tuple("t2", 3D));
        assertThat(stats.getCpuAssignedMin()).extracting("total", "assigned").containsExactly(16D, 3D);
        // The min view takes each tenant's min CPU (2 and 1) against the cluster's min total of 16
        // and min assigned of 3.
        assertThat(stats.getCpuAssignedMin().getTenants()).extracting("assigned").containsExactly(2D, 1D);
        assertThat(stats.getMemoryAssigned().getTenants()).extracting("assigned").containsExactly(8L, 6L);
        assertThat(stats.getLogDiskAssigned().getTenants()).extracting("assigned").containsExactly(40L, 30L);
        assertThat(stats.getDataDiskUsed()).extracting("total", "used").containsExactly(1000L, 250L);
        assertThat(stats.getDataDiskUsed().getTenants()).extracting("used").containsExactly(400L, 300L);
    }

    @Test
    void logDiskIsReportedFromVersionFourOn() {
        assertThat(CapacityUsageStats.fromStats("3.2.4.5", cluster, tenants).getLogDiskAssigned()).isNull();
        assertThat(CapacityUsageStats.fromStats("4.0.0.0", cluster, tenants).getLogDiskAssigned()).isNotNull();
    }

    private static TenantResourceStats tenant(String name, double minCpu, double maxCpu) {
        TenantResourceStats stats = new TenantResourceStats();
        stats.setTenantName(name);
        stats.setMinCpu(minCpu);
        stats.setMaxCpu(maxCpu);
        // The cast applies to maxCpu before the multiply, so a fractional max CPU is truncated
        // first: (long) 4.0 * 2 = 8.
        stats.setMaxMemory((long) maxCpu * 2);
        stats.setLogDiskSizeByte((long) maxCpu * 10);
        stats.setDataDiskUsedByte((long) maxCpu * 100);
        return stats;
    }
}
