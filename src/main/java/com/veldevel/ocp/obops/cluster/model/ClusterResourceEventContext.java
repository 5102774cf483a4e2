/*
 * Compares two unit-distribution snapshots, one taken before and one after, and sorts the
 * differences into categories that callers read through the getters. The constructor does all the
 * work. Servers are matched by IP into added and deleted sets. Units are grouped by tenant name to
 * find added, deleted, recreated (same name, different tenant id) and resized tenants. Each tenant
 * category stores a pair: the tenant's units before on the left and after on the right. Nothing in
 * the class clears these collections, so one instance describes exactly one comparison.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.common.lang.Pair;
import com.veldevel.ocp.obops.resource.model.ClusterUnitViewOfUnit;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.SetUtils;

@Slf4j
public class ClusterResourceEventContext {
    /**
     * Per deleted tenant: its old units on the left and always an empty list on the right, because
     * the tenant has no key in the new snapshot.
     */
    @Getter
    private final List<Pair<List<ClusterUnitViewOfUnit>, List<ClusterUnitViewOfUnit>>> unitsOfDeletedTenants =
            new ArrayList<>();

    /**
     * Per added tenant: always an empty list on the left and its new units on the right.
     */
    @Getter
    private final List<Pair<List<ClusterUnitViewOfUnit>, List<ClusterUnitViewOfUnit>>> unitsOfAddedTenants =
            new ArrayList<>();

    /**
     * Tenants whose name appears in both snapshots but whose tenant id differs, with both unit
     * lists non-empty.
     */
    @Getter
    private final List<Pair<List<ClusterUnitViewOfUnit>, List<ClusterUnitViewOfUnit>>> unitsOfIdChangedTenants =
            new ArrayList<>();

    /**
     * Same-id tenants whose CPU or memory total grew; parseTenantUpdateContext decides how a mixed
     * change is filed.
     */
    @Getter
    private final List<Pair<List<ClusterUnitViewOfUnit>, List<ClusterUnitViewOfUnit>>> unitsOfExpandTenants =
            new ArrayList<>();

    @Getter
    private final List<Pair<List<ClusterUnitViewOfUnit>, List<ClusterUnitViewOfUnit>>> unitsOfShrinkTenants =
            new ArrayList<>();

    /**
     * Matching is by IP alone, so a server that keeps its IP never lands here or in addedServers,
     * even when its stats changed.
     */
    @Getter
    private final Set<ServerResourceStats> deletedServers = new HashSet<>();

    @Getter
    private final Set<ServerResourceStats> addedServers = new HashSet<>();


    public ClusterResourceEventContext(UnitDistributeSnapshot before, UnitDistributeSnapshot after) {
        parseServerLevelContext(before, after);
        parseTenantLevelContext(before, after);
    }

    /**
     * Each direction scans the other list in full, so the cost grows with the product of the two
     * list sizes.
     */
    private void parseServerLevelContext(UnitDistributeSnapshot before, UnitDistributeSnapshot after) {
        List<ServerResourceStats> oldServerList = before.getServerResourceStatsList();
        List<ServerResourceStats> newServerList = after.getServerResourceStatsList();
        deletedServers.addAll(oldServerList.stream().filter(oldServer -> {
            return newServerList.stream().noneMatch(newServer -> {
                return newServer.getIp().equals(oldServer.getIp());
            });
        }).collect(Collectors.toSet()));
        addedServers.addAll(newServerList.stream().filter(newServer -> {
            return oldServerList.stream().noneMatch(oldServer -> {
                return newServer.getIp().equals(oldServer.getIp());
            });
        }).collect(Collectors.toSet()));
    }

    private void parseTenantLevelContext(UnitDistributeSnapshot before, UnitDistributeSnapshot after) {
        List<ClusterUnitViewOfUnit> oldUnitList = before.getUnitResourceStatsList();
        List<ClusterUnitViewOfUnit> newUnitList = after.getUnitResourceStatsList();
        // groupingBy only creates a key for a tenant that has at least one unit, so every list in
        // these maps is non-empty; the get(0) calls below rely on that.
        Map<String, List<ClusterUnitViewOfUnit>> oldUnitMap = oldUnitList.stream().collect(
                Collectors.groupingBy(ClusterUnitViewOfUnit::getTenantName));
        Map<String, List<ClusterUnitViewOfUnit>> newUnitMap = newUnitList.stream().collect(
                Collectors.groupingBy(ClusterUnitViewOfUnit::getTenantName));

        Set<String> oldTenants = oldUnitMap.keySet();
        Set<String> newTenants = newUnitMap.keySet();

        Set<String> deletedTenants = oldTenants.stream().filter(tenant -> !newTenants.contains(tenant))
                .collect(
                        Collectors.toSet());
        deletedTenants.forEach(tenant -> {
            unitsOfDeletedTenants.add(
                    new Pair<>(oldUnitMap.getOrDefault(tenant, Collections.emptyList()),
                            newUnitMap.getOrDefault(tenant, Collections.emptyList()))
            );
        });

        Set<String> addedTenants = newTenants.stream().filter(tenant -> !oldTenants.contains(tenant))
                .collect(Collectors.toSet());
        addedTenants.forEach(tenant -> {
            unitsOfAddedTenants.add(new Pair<>(oldUnitMap.getOrDefault(tenant, Collections.emptyList()),
                    newUnitMap.getOrDefault(tenant, Collections.emptyList())));
        });

        // Only the first unit on each side is read for the tenant id, so the check holds only if
        // all units of a tenant share one id.
        Set<String> commonTenants = SetUtils.intersection(oldTenants, newTenants).toSet();
        Set<String> idChangedTenants = commonTenants.stream().filter(tenant -> {
            Long oldTenantId = oldUnitMap.get(tenant).get(0).getObTenantId();
            Long newTenantId = newUnitMap.get(tenant).get(0).getObTenantId();
            return !oldTenantId.equals(newTenantId);
        }).collect(Collectors.toSet());
        idChangedTenants.forEach(tenant -> {
            unitsOfIdChangedTenants.add(new Pair<>(oldUnitMap.getOrDefault(tenant, Collections.emptyList()),
                    newUnitMap.getOrDefault(tenant, Collections.emptyList())));
        });

        // Only tenants whose id is unchanged are checked for resizing, so a recreated tenant is
        // reported once, as id-changed, and never also as expanded or shrunk.
        List<String> stableTenants = commonTenants.stream().filter(tenantName -> !idChangedTenants.contains(tenantName))
                .collect(
                        Collectors.toList());
        stableTenants.forEach(tenant -> {
            parseTenantUpdateContext(oldUnitMap.getOrDefault(tenant, Collections.emptyList()),
                    newUnitMap.getOrDefault(tenant,
                            Collections.emptyList()));
        });
    }

    /**
     * Totals are summed over all of the tenant's units, so moving units between servers without
     * resizing them yields no event.
     */
    private void parseTenantUpdateContext(List<ClusterUnitViewOfUnit> oldUnits, List<ClusterUnitViewOfUnit> newUnits) {
        Double totalCpuCoresBefore =
                oldUnits.stream().mapToDouble(ClusterUnitViewOfUnit::getMaxCpuAssignedCount).sum();
        Double totalMemBefore = oldUnits.stream().mapToDouble(ClusterUnitViewOfUnit::getMaxMemoryAssignedByte).sum();
        Double totalCpuCoresAfter =
                newUnits.stream().mapToDouble(ClusterUnitViewOfUnit::getMaxCpuAssignedCount).sum();
        Double totalMemAfter = newUnits.stream().mapToDouble(ClusterUnitViewOfUnit::getMaxMemoryAssignedByte).sum();
        // Growth is tested before shrinkage, so a mixed change counts as an expansion: CPU going
        // from 4 to 6 while memory drops from 16 GB to 8 GB is added only to unitsOfExpandTenants.
        if (totalCpuCoresAfter.compareTo(totalCpuCoresBefore) == 0 &&
                totalMemAfter.compareTo(totalMemBefore) == 0) {
            return;
        } else if (totalCpuCoresAfter.compareTo(totalCpuCoresBefore) > 0 ||
                totalMemAfter.compareTo(totalMemBefore) > 0) {
            unitsOfExpandTenants.add(new Pair<>(oldUnits, newUnits));
        } else if (totalCpuCoresAfter.compareTo(totalCpuCoresBefore) < 0 ||
                totalMemAfter.compareTo(totalMemBefore) < 0) {
            unitsOfShrinkTenants.add(new Pair<>(oldUnits, newUnits));
        } else {
            log.warn("Wrong resource change: cpus:{} to {}, memory:{} to {}", totalCpuCoresBefore,
                    totalCpuCoresAfter, totalMemBefore, totalMemAfter);
        }
    }
}
