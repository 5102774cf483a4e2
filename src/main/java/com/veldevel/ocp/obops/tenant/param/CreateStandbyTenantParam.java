/*
 * Holds the request for creating a standby tenant from a primary tenant. Bean Validation checks
 * the annotated fields, and Lombok's @Data generates the accessors. The two helper methods turn
 * the nullable Boolean flags and the transport mode into plain yes/no answers, with null counted
 * as false. Callers should use these helpers rather than reading the raw flags.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.common.json.MaskField;
import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.ob.tenant.TenantMode;
import com.veldevel.ocp.obops.parameter.param.TenantParameterParam;
import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Positive;
import jakarta.validation.constraints.PositiveOrZero;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
@Schema(description = "创建备租户参数")
public class CreateStandbyTenantParam {

    /**
     * The name must begin with a letter, followed by 1 to 63 letters, digits or underscores, so
     * its length is 2 to 64. For example, "t1" passes, while "a" and "1t" fail.
     */
    @NotEmpty(message = "{error.ob.tenant.name.empty}")
    @Pattern(regexp = "^[a-zA-Z][a-zA-Z_0-9]{1,63}$", message = "{error.ob.tenant.name.invalid}")
    @Schema(description = "租户名")
    private String name;

    @Schema(description = "primaryZone设置")
    private String primaryZone;

    @Positive
    @Schema(description = "主租户主键ID")
    private Long primaryTenantId;

    @Schema(description = "备租户用于日志同步的只读用户密码")
    @MaskField
    private String standbyROPassword;

    @Schema(description = "主租户的 root 密码，若主备租户属于不同OCP集群，才需要传这个密码")
    @MaskField
    private String primaryRootPassword;

    @Schema(description = "租户的模式 MYSQL/ORACLE")
    private TenantMode mode;

    @Schema(description = "主租户所在的OCP集群 ID, 非多集群模式不传")
    private Long primaryOcpClusterId;

    @Positive
    @Schema(description = "备租户所在的 OB 集群 ID")
    private Long standbyClusterId;

    @Schema(description = "基于网络 or 基于日志备份")
    private LogTransportMode logTransportMode;

    @PositiveOrZero
    @Schema(description = "备租户日志恢复延迟，单位秒；null 或 0 表示不延迟")
    private Long recoveryDelaySeconds;

    @Schema(description = "是否使用备份集恢复备租户，仅 logTransportMode 为 NETWORK 时有效, 表示是否基于备份集创建网络备库")
    private Boolean restoreTenant = false;

    /**
     * Hidden from the API schema. It is read through forceDirectlyCreateNetworkStandby(), which
     * treats null as false.
     */
    @Schema(hidden = true)
    private Boolean forceDirectlyCreateNetworkStandby = false;

    @Schema(description = "是否开启仲裁")
    private Boolean enableArbitration = false;

    @Schema(description = "若使用数据+归档恢复出一个租户，需要传备份恢复相关配置")
    private BackupConfigParam backupConfig;

    @Schema(description = "租户服务名")
    private String serviceName;

    @Schema(description = "副本Zone配置")
    private List<CreateTenantParam.ZoneParam> zones;

    @Valid
    @Schema(description = "租户参数")
    private List<TenantParameterParam> parameters = new ArrayList<>();

    @Schema(description = "描述")
    private String description;

    @Schema(description = "负载类型")
    private LoadType loadType;

    /**
     * Returns true only for NETWORK mode with restoreTenant exactly TRUE. A null mode, any other
     * mode, or a null restoreTenant gives false.
     */
    public boolean restoreNetworkStandby() {
        return LogTransportMode.NETWORK.equals(logTransportMode) && Boolean.TRUE.equals(restoreTenant);
    }

    /**
     * Treats both null and false as false.
     */
    public boolean forceDirectlyCreateNetworkStandby() {
        return Boolean.TRUE.equals(forceDirectlyCreateNetworkStandby);
    }
}
