/*
 * Holds the request body for creating a cluster, checked by Jakarta Bean Validation and described
 * for the API through Swagger schema annotations. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString. Validation cascades into each zone entry. Field initializers act
 * as defaults whenever the request leaves a field out.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.common.json.MaskField;
import com.veldevel.ocp.core.common.idempotent.IdempotentRequest;
import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.tenant.TenantMode;
import com.veldevel.ocp.core.mc.operation.model.McObproxyClusterKey;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Pattern;
import jakarta.validation.constraints.Size;

import java.util.List;

import lombok.Data;

@Data
@IdempotentRequest
@Schema(description = "创建集群参数")
public class CreateObClusterParam {

    @Schema(description = "正则规则：第一个为字母，后面可以是字母或者数字，所以总长度是 1+47=48")
    @NotNull(message = "{error.ob.cluster.name.empty}")
    @Pattern(regexp = "^[a-zA-Z][a-zA-Z_0-9]{1,47}$", message = "{error.ob.cluster.name.invalid}")
    private String name;

    @Deprecated
    private String vpcName;

    @Schema(description = "集群所在的 VPC ID，经典网络取值为 1。创建备集群时，该字段无效")
    private Long vpcId;

    private Long obClusterId;

    private String fullVersion;

    @Deprecated(since = "4.4.1")
    private String packageOperatingSystem;

    @Deprecated
    @Schema(description = "deprecated since 4.0.1")
    private String rpmName;

    @NotNull(message = "{error.ob.cluster.type.empty}")
    private ObClusterType type;

    @Schema(description = "集群模式：STANDALONE(集中式)、DISTRIBUTED_SHARED_NOTHING(分布式)、DISTRIBUTED_SHARED_STORAGE(AI/SS)，不传时根据 SS 专属字段或 RPM 名推断")
    private ClusterMode clusterMode;

    @MaskField
    private String password;

    /**
     * A primitive boolean cannot be null, so an omitted value stays true.
     */
    @Deprecated
    private boolean saveToCredential = true;

    private String primaryZone;

    @Valid
    @NotEmpty(message = "{error.ob.cluster.zones.empty}")
    private List<ObZoneParam> zones;

    /**
     * Initialized here, so the getter returns an object rather than null when the request omits
     * the field.
     */
    private ObStartupParameters startupParameters = new ObStartupParameters();

    private List<Long> obproxyClusterIds;

    private List<McObproxyClusterKey> obproxyClusterKeyList;

    /**
     * Used as the proxy user name whenever the request does not supply one.
     */
    private String obproxyUserName = "proxyro";

    @MaskField
    @Schema(description = "proxyro用户密码，不指定时由OCP随机生成")
    private String obproxyUserPassword;

    private ClusterAttributes attributes;

    @Deprecated
    @Schema(description = "deprecated since 4.0.1")
    private String installPath = "/home/admin/oceanbase";

    @Deprecated
    @Schema(description = "deprecated since 4.0.1")
    private String dataDiskPath = "/data/1";

    @Deprecated
    @Schema(description = "deprecated since 4.0.1")
    private String logDiskPath = "/data/log1";

    /**
     * Like startupParameters, this is pre-initialized so callers see an instance when the request
     * leaves it out.
     */
    private PrimaryClusterInfo primaryClusterInfo = new PrimaryClusterInfo();

    @Schema(description = "仲裁服务ID")
    private Long arbitrationServiceId;

    @Deprecated
    private String timeZone;

    @Size(min = 8, max = 64)
    private String clientToken;

    @Schema(description = "资源超卖因子，取值范围 [100, 200]，表示超卖比例 [100%, 200%]，默认值 100，表示不超卖")
    private Integer oversellingFactor;

    /**
     * Boxed Boolean, so it defaults to true but becomes null if a request sets it to null
     * explicitly.
     */
    @Schema(description = "集群是否开启了 cgroup，如果未开启，则租户内资源限制不会生效，仅在 OB 4.0 及以上版本生效")
    private Boolean cgroupEnabled = true;

    @Schema(description = "单机集中式形态下选择是否创建一个新的租户")
    private boolean createExtraTenant = false;

    @Schema(description = "是否支持基于华为云OBS的备份恢复")
    private boolean supportObsBackup = false;

    @Schema(description = "简化的创建租户参数，用于创建单机集中式场景")
    private SimplifiedCreateTenantParam simplifiedCreateTenantParam;

    @Schema(description = "负载类型")
    private LoadType loadType;

    @Schema(description = "JVM 环境依赖配置")
    private JvmEnvConfigParam jvmEnvConfig;

    @Schema(description = "对应预检查ID")
    private String checkId;

    @Schema(description = "对象存储凭据 ID，仅 SS 集群使用")
    private Long objectStorageCredentialId;

    @Schema(description = "对象存储路径，格式为 bucket/rootPath，仅 SS 集群使用")
    private String objectStoragePath;

    @Schema(description = "日志服务集群 ID，仅 SS 集群使用")
    private Long logserviceClusterId;

    @Schema(description = "性能参数自由后缀串，如 max_iops=10000&max_bandwidth=1GB。前端自行拼好整串传入，后端不拆字段，直接作为 oss 链接 query 后缀下发内核")
    private String objectStoragePerformanceParams;

    @Data
    public static class SimplifiedCreateTenantParam {

        @NotEmpty(message = "{error.ob.tenant.name.empty}")
        @Pattern(regexp = "^[a-zA-Z][a-zA-Z_0-9]{1,63}$", message = "{error.ob.tenant.name.invalid}")
        @Schema(description = "租户名称")
        private String name;

        @Schema(description = "租户模式")
        private TenantMode mode = TenantMode.MYSQL;
    }
}
