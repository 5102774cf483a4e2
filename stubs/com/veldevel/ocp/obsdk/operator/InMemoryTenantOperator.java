/*
 * Stand-in for the SQL connection to a tenant's database (TenantOperator): it answers each query
 * from the log-stream and restore state its caller sets per tenant id. A tenant with no restore
 * source set fails that query, as a cluster without one does.
 */
package com.veldevel.ocp.obsdk.operator;

import com.veldevel.ocp.obsdk.accessor.standby.model.ObLogRestoreSource;
import com.veldevel.ocp.obsdk.accessor.standby.model.ObLsLogRestoreStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLogStreamStat;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLsRole;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

public class InMemoryTenantOperator implements TenantOperator {

    private final Map<Long, List<ObLogStreamStat>> logStreamStats = new ConcurrentHashMap<>();
    private final Map<Long, ObLogRestoreSource> logRestoreSources = new ConcurrentHashMap<>();
    private final Map<Long, List<ObLsLogRestoreStatus>> logRestoreStatuses = new ConcurrentHashMap<>();

    public void setLogStreamStats(Long obTenantId, List<ObLogStreamStat> stats) {
        logStreamStats.put(obTenantId, stats);
    }

    public void setLogRestoreSource(Long obTenantId, ObLogRestoreSource source) {
        logRestoreSources.put(obTenantId, source);
    }

    public void setLogRestoreStatuses(Long obTenantId, List<ObLsLogRestoreStatus> statuses) {
        logRestoreStatuses.put(obTenantId, statuses);
    }

    /**
     * The log streams whose stats show no leader; a log stream reports one row per replica, so a
     * stream without a leader row counts once.
     */
    @Override
    public Long countNoLeaderLogStream(Long obTenantId) {
        Map<Long, Boolean> hasLeaderByLs = getLogStreamStat(obTenantId).stream()
                .collect(Collectors.toMap(ObLogStreamStat::getLsId, s -> s.getRole() == ObLsRole.LEADER, Boolean::logicalOr));
        return hasLeaderByLs.values().stream().filter(hasLeader -> !hasLeader).count();
    }

    @Override
    public List<ObLogStreamStat> getLogStreamStat(Long obTenantId) {
        return logStreamStats.getOrDefault(obTenantId, List.of());
    }

    @Override
    public ObLogRestoreSource getLogRestoreSource(Long obTenantId) {
        ObLogRestoreSource source = logRestoreSources.get(obTenantId);
        if (source == null) {
            throw new NoSuchElementException("no log restore source, obTenantId=" + obTenantId);
        }
        return source;
    }

    @Override
    public List<ObLsLogRestoreStatus> getLogRestoreStatus(Long obTenantId) {
        return logRestoreStatuses.getOrDefault(obTenantId, List.of());
    }
}
