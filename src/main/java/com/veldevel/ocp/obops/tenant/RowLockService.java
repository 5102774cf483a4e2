/*
 * Declares one query that lists RowLock entries for a tenant, given a staleTime value.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.obops.tenant.model.rowlock.RowLock;

import java.util.List;

public interface RowLockService {

    List<RowLock> listRowlocksByTenant(Long tenantId, Long staleTime);
}
