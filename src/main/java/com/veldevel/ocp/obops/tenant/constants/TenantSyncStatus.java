/*
 * Log status codes for syncing tenant records between the management database and the OceanBase
 * cluster, registered under module 606. They cover detecting obsolete, new or renamed tenants,
 * single, job-driven and cluster-wide status updates, and deleting obsolete tenants.
 */
package com.veldevel.ocp.obops.tenant.constants;

import com.veldevel.ocp.core.logging.LoggingModule;
import com.veldevel.ocp.core.logging.LoggingStatus;

@LoggingStatus.Module(num = 606)
public enum TenantSyncStatus implements LoggingStatus {

    @Desc(num = 201, format = "detected obsolete tenants in ocp: {}")
    ObsoleteTenantDetected,

    @Desc(num = 202, format = "new tenant detected in ob, obTenant={}")
    NewTenantDetected,

    /**
     * This is the only entry here that sets an explicit level, ERROR; the others take the
     * annotation's default.
     */
    @Desc(num = 203, level = Level.ERROR, format = "tenant name mismatch detected, tenantId={}, expected name={}, actual name={}")
    TenantNameMismatchDetected,

    @Desc(num = 211, format = "update tenant status, tenantId={}, oldStatus={}, newStatus={}")
    UpdateTenantStatus,

    @Desc(num = 212, format = "update tenant status by job, tenantId={}, job={}, oldStatus={}, newStatus={}")
    UpdateTenantStatusByJob,

    @Desc(num = 213, format = "update all tenant status, clusterId={}, newStatus={}")
    UpdateAllTenantStatus,

    @Desc(num = 221, format = "delete obsolete tenants in ocp: {}")
    DeleteObsoleteTenant;

    /**
     * Module handle built from this enum's class through LoggingStatus.moduleGeneral, exposed as a
     * constant so tenant sync logging can refer to it.
     */
    public static final LoggingModule SyncTenant = LoggingStatus.moduleGeneral(TenantSyncStatus.class);

}
