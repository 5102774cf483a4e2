/*
 * Builds one before and one after unit distribution snapshot and checks that each
 * ClusterResourceEventType extracts exactly one event from the pair. Also checks that the message
 * keys of three enums resolve through I18nService. The helpers set only tenant name, tenant id,
 * CPU and memory on units, and only IP and description on servers.
 */
package com.veldevel.ocp.obops.cluster.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.i18n.I18nService;
import com.veldevel.ocp.obops.resource.model.ClusterUnitViewOfUnit;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class ClusterResourceEventTypeTest {

    /**
     * One gibibyte in bytes, 2^30, so memory values show as whole G in the descriptions.
     */
    private static final long GB = 1L << 30;

    @Test
    void extractsEachEventTypeFromOneBeforeAfterPair() {
        UnitDistributeSnapshot before = snapshot(List.of(unit("gone", 1L, 1.0, GB), unit("grow", 2L, 2.0, 4 * GB),
                unit("grow", 2L, 2.0, 4 * GB), unit("cut", 3L, 4.0, 8 * GB), unit("again", 4L, 1.0, GB),
                unit("same", 5L, 1.0, GB)), server("10.0.0.1", "16C 64G"), server("10.0.0.2", "8C 32G"));
        UnitDistributeSnapshot after = snapshot(List.of(unit("new", 6L, 1.5, 2 * GB), unit("grow", 2L, 2.5, 5 * GB),
                unit("grow", 2L, 2.5, 5 * GB), unit("cut", 3L, 2.0, 8 * GB), unit("again", 7L, 1.0, GB),
                unit("same", 5L, 1.0, GB)), server("10.0.0.2", "8C 32G"), server("10.0.0.3", "32C 128G"));
        ClusterResourceEventContext context = new ClusterResourceEventContext(before, after);

        // Worked deltas: grow has two units, each going from 2.0 to 2.5 CPU and from 4G to 5G,
        // which sums to 1.0C 2G. cut drops from 4.0 to 2.0 CPU with memory unchanged, giving 2.0C
        // 0G. again keeps its name while its id moves from 4 to 7, so it is reported with no
        // resource change. same yields no event.
        Map<String, String> expected = Map.of("ADD_TENANT", "new 1.5C 2G",
                "ID_CHANGED_TENANT", "again(删除后重建的租户) 0.0C 0G", "DELETE_TENANT", "gone 1.0C 1G",
                "EXPAND_TENANT", "grow 1.0C 2G", "SHRINK_TENANT", "cut 2.0C 0G",
                "ADD_SERVER", "10.0.0.3 32C 128G", "DELETE_SERVER", "10.0.0.1 16C 64G");
        // Looping over every enum value with containsExactly means a type yielding zero events or
        // several events fails. The expected map also needs an entry for each type.
        for (ClusterResourceEventType type : ClusterResourceEventType.values()) {
            assertThat(type.extractEvents(context))
                    .extracting(e -> e.getEventType() + " " + e.getEventTarget() + " " + e.getResourceDescription())
                    .containsExactly(type + " " + expected.get(type.name()));
        }
    }

    @Test
    void eventTitlesBehavioursAndCompactionReasonsHaveMessages() {
        I18nService i18nService = new I18nService();
        // The three key streams are flattened into one. A key whose lookup returns the key itself
        // counts as having no message.
        Stream.of(Stream.of(ClusterResourceEventType.values()).map(ClusterResourceEventType::getEventTitleKey),
                Stream.of(ResourceChangeBehaviorType.values()).map(ResourceChangeBehaviorType::getBehaviorKey),
                Stream.of(CompactionReason.values()).map(CompactionReason::getKey)).flatMap(keys -> keys)
                .forEach(key -> assertThat(i18nService.i18n(key)).isNotEqualTo(key));
    }

    private static UnitDistributeSnapshot snapshot(List<ClusterUnitViewOfUnit> units, ServerResourceStats... servers) {
        UnitDistributeSnapshot snapshot = new UnitDistributeSnapshot();
        snapshot.setUnitResourceStatsList(units);
        snapshot.setServerResourceStatsList(List.of(servers));
        return snapshot;
    }

    private static ClusterUnitViewOfUnit unit(String tenant, Long obTenantId, double cpu, long memory) {
        ClusterUnitViewOfUnit unit = new ClusterUnitViewOfUnit();
        unit.setTenantName(tenant);
        unit.setObTenantId(obTenantId);
        unit.setMaxCpuAssignedCount(cpu);
        unit.setMaxMemoryAssignedByte(memory);
        return unit;
    }

    private static ServerResourceStats server(String ip, String description) {
        ServerResourceStats stats = new ServerResourceStats();
        stats.setIp(ip);
        stats.setInitResourceDescription(description);
        return stats;
    }
}
