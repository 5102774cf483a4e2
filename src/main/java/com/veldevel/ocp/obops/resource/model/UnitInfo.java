/*
 * Describes one resource unit on an OBServer, joining its tenant, resource pool, unit spec,
 * migration state and disk usage in one bean; Lombok generates the getters, setters, equals,
 * builder and both constructors.
 */
package com.veldevel.ocp.obops.resource.model;

import com.veldevel.ocp.obops.cluster.model.MigrateType;
import com.veldevel.ocp.obops.tenant.model.UnitConfig;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder calls the all-args constructor, and declaring the no-args one explicitly would
 * otherwise stop Lombok from generating it, so both constructor annotations are needed.
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@Schema(description = "Unit 信息")
public class UnitInfo {

    @Schema(description = "Unit ID")
    private Long obUnitId;

    @Schema(description = "租户 ID")
    private Long tenantId;

    @Schema(description = "租户名")
    private String tenantName;

    @Schema(description = "OB 侧租户 ID")
    private Long obTenantId;

    @Schema(description = "OBServer IP")
    private String svrIp;

    @Schema(description = "OBServer 端口")
    private Integer svrPort;

    @Schema(description = "Zone 名")
    private String zone;

    @Schema(description = "Unit 规格")
    private UnitConfig unitConfig;

    @Schema(description = "Unit 状态")
    private String status;

    @Schema(description = "资源池 ID")
    private Long resourcePoolId;

    @Schema(description = "资源池名称")
    private String resourcePoolName;

    @Schema(description = "Unit 迁移类型")
    private MigrateType migrateType;

    /**
     * Paired with migrateOppositeSvrPort, this names the other end of the migration described by
     * migrateType.
     */
    @Schema(description = "迁移对端 OBServer IP")
    private String migrateOppositeSvrIp;

    @Schema(description = "迁移对端 OBServer 端口")
    private Integer migrateOppositeSvrPort;

    @Schema(description = "是否为手工迁移")
    private Boolean manualMigrate;

    /**
     * Both byte counts are wrapper types, so they can stay null where the schema says they do not
     * apply.
     */
    @Schema(description = "日志盘使用量，单位 byte，仅适用于 OB 4.0 及以上版本")
    private Long logDiskUsedByte;

    @Schema(description = "数据盘使用量，单位 byte，仅适用于 OB 4.0 及以上版本")
    private Long dataDiskUsedByte;
}
