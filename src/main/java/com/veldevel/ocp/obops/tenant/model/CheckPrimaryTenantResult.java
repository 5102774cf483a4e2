/*
 * Carries what a check of a primary tenant finds before a standby tenant is created. It covers the
 * tenant's identity, log backup state, log transport mode and read-only user status, whether its
 * backup storage is reachable and restorable, its storage details, resource pools, locality, load
 * type and JVM environment status. Lombok @Data generates the accessors, equals, hashCode and
 * toString.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.obops.tenant.constants.StandbyROUserStatus;
import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "创建备库前检查主租户信息")
public class CheckPrimaryTenantResult {
    @Schema(description = "主租户ID")
    private Long tenantId;

    @Schema(description = "主租户所属的 OCP 集群ID")
    private Long ocpClusterId;

    @Schema(description = "主租户是否开启日志备份")
    private Boolean logBackupOn;

    @Schema(description = "租户日志传输模式")
    private LogTransportMode logTransportMode;

    @Schema(description = "只读用户standbyRO用户状态")
    private StandbyROUserStatus standbyROUserStatus;

    /**
     * These three flags start as false rather than null, so a check that never sets them reports
     * the negative answer.
     */
    @Schema(description = "是否能访问主租户的备份地址")
    private Boolean canVisitPrimaryBackupStorage = false;

    @Schema(description = "主租户是否有完整的数据备份+日志备份可以恢复出一个租户")
    private Boolean canRestoreTenant = false;

    @Schema(description = "主租户的日志是否完整，用于判断是否可以直接直接创建一个空备租户")
    private Boolean logComplete = false;

    @Schema(description = "主租户的备份恢复存储信息")
    private BackupStorageInfo backupStorageBaseInfo;

    @Schema(description = "日志与数据共用存储或使用独立存储：SAME_AS_DATA/INDEPENDENT")
    private String logStorageMode;

    /**
     * Nothing in this class ties this field to logStorageMode, so whoever fills the result must
     * leave it unset unless the mode is INDEPENDENT.
     */
    @Schema(description = "主租户的独立日志备份存储信息，仅在 logStorageMode 为 INDEPENDENT 时返回")
    private BackupStorageInfo logBackupStorageBaseInfo;

    @Schema(description = "主租户的 resourcePool 列表")
    private List<ResourcePool> resourcePoolList;

    @Schema(description = "副本分布")
    private String locality;

    @Schema(description = "主租户的负载类型")
    private LoadType loadType;

    @Schema(description = "JVM 环境依赖服务状态")
    private String jvmEnvStatus;
}
