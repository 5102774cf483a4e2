/*
 * Defines one constant per kind of cluster resource change. Each constant carries a title key, a
 * behaviour type and its own extractEvents, which reads one category from a
 * ClusterResourceEventContext and turns it into ClusterResourceEvent objects. Tenant constants
 * call formatTenantEvent, which yields one event per tenant describing the absolute CPU and memory
 * change. Server constants call formatServerEvent, which yields one event per server. Both helpers
 * stamp the calling constant as the event type, so shared code still produces events of different
 * types.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.common.util.ByteSizeUtils;
import com.veldevel.ocp.obops.resource.model.ClusterUnitViewOfUnit;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;

@Getter
public enum ClusterResourceEventType {

    ADD_TENANT("ob.cluster.resource.add.tenant.title", ResourceChangeBehaviorType.APPLY_RESOURCE) {
        @Override
        public List<ClusterResourceEvent> extractEvents(ClusterResourceEventContext context) {
            List<ClusterResourceEvent> events = new ArrayList<>();
            // Added tenants have an empty left list, so the name must come from the first new
            // unit, and the CPU before is the sum over nothing, 0.
            context.getUnitsOfAddedTenants().forEach(unitsPair -> {
                events.addAll(formatTenantEvent(unitsPair.getRight().get(0).getTenantName(), unitsPair.getLeft(),
                        unitsPair.getRight()));
            });
            return events;
        }
    },

    /**
     * Shares ADD_TENANT's title key and behaviour type, and differs only by the suffix appended to
     * the target name. Both unit lists are non-empty here, so the description gives the net change
     * between the old and the new tenant.
     */
    ID_CHANGED_TENANT("ob.cluster.resource.add.tenant.title", ResourceChangeBehaviorType.APPLY_RESOURCE){
        @Override
        public List<ClusterResourceEvent> extractEvents(ClusterResourceEventContext context) {
            List<ClusterResourceEvent> events = new ArrayList<>();
            context.getUnitsOfIdChangedTenants().forEach(unitsPair -> {
                events.addAll(
                        formatTenantEvent(unitsPair.getRight().get(0).getTenantName() + ADD_TENANT_AFTER_DELETE_SUFFIX
                                , unitsPair.getLeft(),
                                unitsPair.getRight()));
            });
            return events;
        }
    },

    DELETE_TENANT("ob.cluster.resource.delete.tenant.title", ResourceChangeBehaviorType.FREE_RESOURCE) {
        @Override
        public List<ClusterResourceEvent> extractEvents(ClusterResourceEventContext context) {
            List<ClusterResourceEvent> events = new ArrayList<>();
            // Deleted tenants have an empty right list, so the name is taken from the first old
            // unit.
            context.getUnitsOfDeletedTenants().forEach(unitsPair -> {
                events.addAll(formatTenantEvent(unitsPair.getLeft().get(0).getTenantName(),
                        unitsPair.getLeft(), unitsPair.getRight()));
            });
            return events;
        }
    },

    EXPAND_TENANT("ob.cluster.resource.expand.tenant.title", ResourceChangeBehaviorType.APPLY_RESOURCE) {
        @Override
        public List<ClusterResourceEvent> extractEvents(ClusterResourceEventContext context) {
            List<ClusterResourceEvent> events = new ArrayList<>();
            // Both lists are non-empty for resized tenants, so reading the name from the left one
            // cannot fail.
            context.getUnitsOfExpandTenants().forEach(unitsPair -> {
                events.addAll(formatTenantEvent(unitsPair.getLeft().get(0).getTenantName(),
                        unitsPair.getLeft(), unitsPair.getRight()));
            });
            return events;
        }
    },

    SHRINK_TENANT("ob.cluster.resource.shrink.tenant.title", ResourceChangeBehaviorType.FREE_RESOURCE) {
        @Override
        public List<ClusterResourceEvent> extractEvents(ClusterResourceEventContext context) {
            List<ClusterResourceEvent> events = new ArrayList<>();
            context.getUnitsOfShrinkTenants().forEach(unitsPair -> {
                events.addAll(formatTenantEvent(unitsPair.getLeft().get(0).getTenantName(),
                        unitsPair.getLeft(), unitsPair.getRight()));
            });
            return events;
        }
    },


    ADD_SERVER("ob.cluster.resource.add.server.title", ResourceChangeBehaviorType.INCREASE_RESOURCE) {
        @Override
        public List<ClusterResourceEvent> extractEvents(ClusterResourceEventContext context) {
            // One event per server, in the iteration order of the context's HashSet, which is
            // unspecified.
            return context.getAddedServers().stream().map(this::formatServerEvent).collect(Collectors.toList());
        }
    },

    DELETE_SERVER("ob.cluster.resource.delete.server.title", ResourceChangeBehaviorType.DECREASE_RESOURCE) {
        @Override
        public List<ClusterResourceEvent> extractEvents(ClusterResourceEventContext context) {
            return context.getDeletedServers().stream().map(this::formatServerEvent).collect(Collectors.toList());
        }
    };

    private final String eventTitleKey;
    private final ResourceChangeBehaviorType behaviorType;

    private static final String ADD_TENANT_AFTER_DELETE_SUFFIX = "(删除后重建的租户)";

    ClusterResourceEventType(String eventTitleKey, ResourceChangeBehaviorType behaviorType) {
        this.eventTitleKey = eventTitleKey;
        this.behaviorType = behaviorType;
    }

    /**
     * The target is the server IP, and the description is copied from the stats' initial resource
     * description, so server events carry no before-and-after difference.
     */
    ClusterResourceEvent formatServerEvent(ServerResourceStats serverResourceStats) {
        ClusterResourceEvent event = new ClusterResourceEvent();
        event.setEventType(this);
        event.setEventTarget(serverResourceStats.getIp());
        event.setResourceDescription(serverResourceStats.getInitResourceDescription());
        return event;
    }

    /**
     * Memory is converted to whole GB by ByteSizeUtils.toGb before the subtraction, while CPU
     * stays a double; going from 4.0 to 6.5 cores and from 8 GB to 16 GB gives "2.5C 8G".
     */
    List<ClusterResourceEvent> formatTenantEvent(String tenantName, List<ClusterUnitViewOfUnit> unitsBefore,
            List<ClusterUnitViewOfUnit> unitsAfter) {
        double totalCpuBefore =
                unitsBefore.stream().mapToDouble(ClusterUnitViewOfUnit::getMaxCpuAssignedCount).sum();
        int totalMemoryGbBefore = ByteSizeUtils
                .toGb(unitsBefore.stream().mapToDouble(ClusterUnitViewOfUnit::getMaxMemoryAssignedByte).sum());

        double totalCpuCoresAfter = unitsAfter.stream().mapToDouble(ClusterUnitViewOfUnit::getMaxCpuAssignedCount)
                .sum();
        int totalMemoryGbAfter = ByteSizeUtils
                .toGb(unitsAfter.stream().mapToDouble(ClusterUnitViewOfUnit::getMaxMemoryAssignedByte).sum());

        // Taking the absolute value drops the sign, so a shrink reads exactly like an expansion of
        // the same size; only the event type carries the direction.
        double diffCpuCores = Math.abs(totalCpuCoresAfter - totalCpuBefore);
        int diffMemoryGb = Math.abs(totalMemoryGbAfter - totalMemoryGbBefore);

        ClusterResourceEvent event = new ClusterResourceEvent();
        String resourceDescription = String.format("%.1fC %dG", diffCpuCores, diffMemoryGb);
        event.setEventType(this);
        event.setEventTarget(tenantName);
        event.setResourceDescription(resourceDescription);
        // Collections.singletonList returns an unmodifiable list; the callers in this enum copy it
        // with addAll.
        return Collections.singletonList(event);
    }

    /**
     * Each constant implements this, and an empty category in the context yields an empty list.
     */
    public abstract List<ClusterResourceEvent> extractEvents(ClusterResourceEventContext context);
}
