/*
 * Declares deadlock queries for a tenant, both current and historical, reached by id or by entity;
 * history can also be read as a Spring Data page. It also declares turning lock-wait relations
 * into DeadLock results, and reading or switching detection per tenant.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.obops.tenant.model.deadlock.DeadLock;
import com.veldevel.ocp.obsdk.operator.session.model.ObSessionLockWaitRelation;
import com.veldevel.ocp.obsdk.operator.tenant.model.DeadLockRecord;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface DeadLockService {

    List<DeadLock> listDeadlocksByTenant(Long tenantId);

    List<DeadLock> listDeadlocks(ObClusterEntity cluster, ObTenantEntity tenant);

    List<DeadLock> listDeadlocksByTenant(ObTenantEntity tenant);

    List<DeadLock> listDeadlockHistoryByTenant(Long tenantId);

    Page<DeadLock> listDeadlockHistoryByTenant(Long tenantId, Pageable pageable);

    List<DeadLock> listDeadlockHistoryByTenant(ObTenantEntity tenant);

    String parseTransactionHash(DeadLockRecord deadlockRecord);

    /**
     * Builds DeadLock results from a list of session lock-wait relations; no tenant or cluster is
     * passed in.
     */
    List<DeadLock> analyze(List<ObSessionLockWaitRelation> relations);

    boolean isDeadLockDetectionEnabled(Long tenantId);

    void enableDeadlockDetector(Long tenantId);

    void disableDeadlockDetector(Long tenantId);

}
