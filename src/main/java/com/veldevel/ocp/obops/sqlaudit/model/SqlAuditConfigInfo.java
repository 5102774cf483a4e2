/*
 * Carries one cluster's SQL audit settings as returned by getClusterSqlAuditConfig: collection
 * mode, tenant include and exclude lists, external storage target and on/off state.
 */
package com.veldevel.ocp.obops.sqlaudit.model;

import com.veldevel.ocp.core.constant.ob.cluster.SqlAuditCollectMode;
import com.veldevel.ocp.core.constant.ob.cluster.SqlAuditStorageType;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SqlAuditConfigInfo {

    private Long id;
    private Long clusterId;
    private SqlAuditCollectMode collectMode;
    private List<SqlAuditTenantInfo> collectTenantList;
    private List<SqlAuditTenantInfo> excludeTenantList;
    private SqlAuditStorageType externalStorageType;
    private Long externalStorageId;
    private String externalStorageName;
    /**
     * Nested index and logstore settings, held beside the storage id, name and type.
     */
    private ExternalStorageConfig externalStorageConfig;
    /**
     * A primitive boolean, so it defaults to false when the object is built without a value.
     */
    private boolean enabled;
    private Long userId;

    private OffsetDateTime lastTimestamp;
}
