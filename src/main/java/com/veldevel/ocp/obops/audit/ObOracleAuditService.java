/*
 * Operations for Oracle-mode tenant auditing, each keyed by cluster and tenant id: turning
 * auditing on with a trail setting, turning it off, reconfiguring it, reading its status, and
 * paging through recorded audit trails.
 */
package com.veldevel.ocp.obops.audit;

import com.veldevel.ocp.obops.audit.param.ObAuditTrailQueryRequest;
import com.veldevel.ocp.obops.audit.param.ObOracleAuditConfigRequest;
import com.veldevel.ocp.obops.audit.param.ObOracleAuditEnableRequest;
import com.veldevel.ocp.obsdk.accessor.audit.model.ObOracleAuditStatus;
import com.veldevel.ocp.obsdk.accessor.audit.model.ObOracleAuditTrail;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ObOracleAuditService {
    void enable(Long clusterId, Long tenantId, ObOracleAuditEnableRequest request);

    void disable(Long clusterId, Long tenantId);

    void config(Long clusterId, Long tenantId, ObOracleAuditConfigRequest request);

    /**
     * Cluster, tenant and time window travel inside the request rather than as arguments, while
     * the Pageable supplies page size, offset and sort.
     */
    Page<ObOracleAuditTrail> listAuditTrails(ObAuditTrailQueryRequest request, Pageable pageable);

    ObOracleAuditStatus status(Long clusterId, Long tenantId);
}
