/*
 * Per-tenant queries keyed by obTenantId: a boxed count of log streams without a leader,
 * per-stream statistics, the log restore source and per-stream restore status. Each
 * ObLsLogRestoreStatus item exposes a syncStatus whose isNormal reports whether that stream is in
 * sync.
 */
package com.veldevel.ocp.obsdk.operator;

import com.veldevel.ocp.obsdk.accessor.standby.model.ObLogRestoreSource;
import com.veldevel.ocp.obsdk.accessor.standby.model.ObLsLogRestoreStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.ObLogStreamStat;

import java.util.List;

public interface TenantOperator {

    Long countNoLeaderLogStream(Long obTenantId);

    List<ObLogStreamStat> getLogStreamStat(Long obTenantId);

    ObLogRestoreSource getLogRestoreSource(Long obTenantId);

    List<ObLsLogRestoreStatus> getLogRestoreStatus(Long obTenantId);
}
