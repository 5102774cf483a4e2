package com.veldevel.ocp.obops.sqlaudit.model;

import com.veldevel.ocp.core.constant.ob.cluster.SqlAuditCollectMode;
import com.veldevel.ocp.core.constant.ob.cluster.SqlAuditStorageType;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SqlAuditManagerParam {
    // Limit the cluster range for obtaining SQL Audit
    private Long clusterId;

    private SqlAuditCollectMode collectMode;

    // Limit tenants to obtain SQL Audit
    private List<Long> collectTenantList;

    // Blacklist of tenants to exclude for obtaining SQL Audit
    private List<Long> excludeTenantList;

    // External Storage Type
    private SqlAuditStorageType externalStorageType;

    // External Storage ID
    private Long externalStorageId;

    private ExternalStorageConfig externalStorageConfig;

    private boolean enabled;

    private Long userId;
}
