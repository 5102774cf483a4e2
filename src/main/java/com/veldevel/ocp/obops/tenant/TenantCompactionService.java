/*
 * Declares compaction operations on tenants: reading state, history, top statistics and settings,
 * and triggering, suspending, resuming or clearing errors. Most single-tenant operations, keyed by
 * tenantId, have a batch counterpart keyed by clusterId that takes a param object or returns a
 * list.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.dao.stats.AllTenantsCompactionStats;
import com.veldevel.ocp.obops.tenant.model.TenantCompaction;
import com.veldevel.ocp.obops.tenant.model.TenantCompactionHistory;
import com.veldevel.ocp.obops.tenant.model.TenantCompactionSetting;
import com.veldevel.ocp.obops.tenant.model.TenantMiniCompactionHistory;
import com.veldevel.ocp.obops.tenant.model.TenantTopCompactionStats;
import com.veldevel.ocp.obops.tenant.param.BatchModifyCompactionSettingParam;
import com.veldevel.ocp.obops.tenant.param.ClearCompactionErrorParam;
import com.veldevel.ocp.obops.tenant.param.ModifyCompactionSettingParam;
import com.veldevel.ocp.obops.tenant.param.ResumeCompactionParam;
import com.veldevel.ocp.obops.tenant.param.SuspendCompactionParam;
import com.veldevel.ocp.obops.tenant.param.TriggerCompactionParam;

import java.time.OffsetDateTime;
import java.util.List;

public interface TenantCompactionService {

    TenantCompaction getTenantCompaction(Long tenantId);

    List<TenantCompaction> getAllTenantCompactions(Long clusterId);

    void triggerTenantCompaction(Long tenantId);

    void batchTriggerTenantCompaction(Long clusterId, TriggerCompactionParam params);

    void clearCompactionError(Long tenantId);

    void batchClearCompactionError(Long clusterId, ClearCompactionErrorParam params);

    /**
     * The limit and time bounds are boxed objects, so callers can pass null, and the single-tenant
     * and cluster-wide variants share the same arguments.
     */
    TenantCompactionHistory getRecentCompactions(Long tenantId, Integer limit, OffsetDateTime fromTime,
            OffsetDateTime toTime);

    List<TenantCompactionHistory> getAllRecentCompactions(Long clusterId, Integer limit, OffsetDateTime fromTime,
            OffsetDateTime toTime);

    /**
     * A ranking across all tenants that takes only a topN count and a day window. It returns the
     * DAO's AllTenantsCompactionStats rows instead of a model type.
     */
    List<AllTenantsCompactionStats> topAvgCompactionDuration(Integer topN, Integer days);

    /**
     * Takes the same topN and day inputs but is scoped to one tenant, and returns a single
     * TenantTopCompactionStats.
     */
    TenantTopCompactionStats topCompactionStats(Long tenantId, Integer topN, Integer days);

    TenantCompactionSetting getCompactionSetting(Long tenantId);

    List<TenantCompactionSetting> getAllCompactionSettings(Long clusterId);

    void modifyCompactionSetting(Long tenantId, ModifyCompactionSettingParam params);

    void batchModifyCompactionSettings(Long clusterId, BatchModifyCompactionSettingParam params);

    /**
     * Mini compactions have only this single-tenant read, bounded by start and end times, with no
     * batch or limit variant declared.
     */
    TenantMiniCompactionHistory getRecentMiniCompactions(Long tenantId, OffsetDateTime startTime,
            OffsetDateTime endTime);

    void suspendTenantCompaction(Long tenantId);

    void batchSuspendTenantCompaction(Long clusterId, SuspendCompactionParam params);

    void resumeTenantCompaction(Long tenantId);

    void batchResumeTenantCompaction(Long clusterId, ResumeCompactionParam params);
}
