/*
 * Tenant detail model that adds charset, collation, zones, whitelist, proxy connection data, log
 * restore and backup state, and per-zone resource limits to Tenant, with Lombok-generated
 * accessors.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.openapi.Dedicated;
import com.veldevel.ocp.core.openapi.DedicatedTo;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TenantInfo extends Tenant {

    private String charset;

    private String collation;

    private List<TenantZone> zones;

    private String whitelist;

    @Deprecated
    private String obProxyAddress;

    @Deprecated
    private Integer obProxyPort;

    @Dedicated(to = DedicatedTo.FRONTEND)
    @Schema(description = "OBProxy与连接串信息，仅供前端展示使用")
    private List<ObproxyAndConnectionString> obproxyAndConnectionStrings;

    private Boolean oraclePrivilegeManagementSupported;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "是否打开自动死锁检测")
    private boolean deadLockDetectionEnabled;

    @Schema(description = "已发生降级的日志流ID列表")
    private List<Long> degradedLsIdList;

    @Schema(description = "租户日志流同步信息")
    private LogRestoreInfo logRestoreInfo;

    @Schema(description = "租户日志备份信息")
    private LogBackupInfo logBackupInfo = new LogBackupInfo();

    @Schema(description = "租户资源使用信息")
    private List<ZoneTenantResourceLimitInfo> tenantResourceLimits;

    @Schema(description = "使用当前租户作为 metaDB 的 binlog 集群名称列表")
    private List<String> binlogClusterNamesUsingTenantAsMetadb;
}
