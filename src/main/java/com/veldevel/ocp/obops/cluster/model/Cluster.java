/*
 * Carries one OB cluster's data between the API and its callers. Jackson reads and writes it under
 * the @JsonProperty names, Swagger describes each field through @Schema, and Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString that other code uses to reach the
 * fields. Most fields are read-only in the schema and report state back to clients. Only a few,
 * such as name, rpmName, zones and tenants, carry Bean Validation constraints, and these are
 * checked only when an instance is validated. The two list fields zones and tenants start as empty
 * lists instead of null.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.core.common.OcpClusterView;
import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterOrigin;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObSyncStatus;
import com.veldevel.ocp.core.model.alarm.AlarmSummary;
import com.veldevel.ocp.core.model.ob.CertificateGroup;
import com.veldevel.ocp.core.model.ob.RootServer;
import com.veldevel.ocp.core.model.obproxy.ObproxyCluster;
import com.veldevel.ocp.core.openapi.Dedicated;
import com.veldevel.ocp.core.openapi.DedicatedTo;
import com.veldevel.ocp.core.operation.status.model.StatusAnalysis;
import com.veldevel.ocp.core.tag.model.Tag;
import com.veldevel.ocp.obops.arbitration.model.ArbitrationServiceGroup;
import com.veldevel.ocp.obops.arbitration.model.ArbitrationServiceInfo;
import com.veldevel.ocp.obops.cluster.param.ObStartupParameters;
import com.veldevel.ocp.obops.common.model.PerformanceStats;
import com.veldevel.ocp.obops.common.model.Zone;
import com.veldevel.ocp.obops.resource.model.ClusterResourceStats;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;
import com.veldevel.ocp.obsdk.enums.ObArbitrationStatus;
import com.veldevel.ocp.obsdk.enums.ProtectionMode;
import com.veldevel.ocp.obsdk.enums.RedoTransportMode;
import com.veldevel.ocp.obsdk.enums.RedoTransportStatus;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;
import jakarta.validation.constraints.Size;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

import org.springframework.validation.annotation.Validated;

@Schema(description = "OB cluster model")
@Data
@Validated
public class Cluster {

    @JsonProperty("id")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "主键ID")
    private Long id;

    @JsonProperty("name")
    @Schema(example = "C1", required = true, description = "集群名称")
    @NotNull
    @NotEmpty
    @Size(max = 256)
    private String name;

    @JsonProperty("vpcId")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "OB集群所属的VPC的ID")
    private Long vpcId;

    @JsonProperty("vpcName")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "OB集群所属的VPC名")
    private String vpcName;

    @JsonProperty("obClusterId")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "OB内集群ID")
    private Long obClusterId;

    @JsonProperty("obVersion")
    @Schema(example = "2.2.30", accessMode = Schema.AccessMode.READ_ONLY, description = "OB版本号")
    private String obVersion;

    /**
     * A String that holds a composite version-plus-build value, as in the example. Any comparison
     * between builds has to be done by the code that fills it, not by this model.
     */
    @JsonProperty("minObBuildVersion")
    @Schema(example = "2.2.50-20200423173909", accessMode = Schema.AccessMode.READ_ONLY, description =
            "最小 OB build 版本号，每个server的build版本可能不同，取集群里server的最小值")
    private String minObBuildVersion;

    @JsonProperty("status")
    private ObClusterStatus status;

    @JsonProperty("origin")
    private ObClusterOrigin origin;

    @Dedicated(to = DedicatedTo.FRONTEND)
    @Schema(description = "运维中的任务ID，仅供前端展示使用")
    private Long operatingTaskInstanceId;

    @Dedicated(to = DedicatedTo.FRONTEND)
    @Schema(description = "异常状态原因分析，仅供前端展示使用")
    private StatusAnalysis statusAnalysis;

    @JsonProperty("compactionStatus")
    private ObCompactionStatus compactionStatus;

    @JsonProperty("rpmName")
    @Schema(example = "oceanbase-1.4.73-1733900.el6.x86_64.rpm", required = true, description = "rpm包名")
    @NotNull
    @Size(min = 5, max = 128)
    private String rpmName;

    @JsonProperty("architecture")
    @Deprecated
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "硬件架构")
    private String architecture;

    @JsonProperty("type")
    private ObClusterType type;

    @JsonProperty("obproxyClusters")
    private List<ObproxyCluster> obproxyClusters;

    /**
     * The counts use boxed Integer and Long rather than primitives. A count that was never filled
     * stays null and can be told apart from a real count of zero.
     */
    @JsonProperty("regionCount")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "region 数量")
    private Integer regionCount;

    @JsonProperty("tenantCount")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "租户数量")
    private Integer tenantCount;

    @JsonProperty("partitionCount")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "分区数量")
    private Long partitionCount;

    @JsonProperty("serverCount")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "OB Server 数量")
    private Integer serverCount;

    @JsonProperty("consistentTime")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "备库的一致时间")
    private OffsetDateTime consistentTime;

    /**
     * Boxed Double, so an unknown delay serializes as null instead of 0.0. A value of 0.0
     * therefore means a measured zero-second delay.
     */
    @JsonProperty("delayTime")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "备库延迟，单位秒")
    private Double delayTime;

    @JsonProperty("protectionMode")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "集群保护模式")
    private ProtectionMode protectionMode;

    /**
     * The configured transport mode is held separately from redoTransportStatus below, which
     * records the mode actually in effect. The two can differ and should be compared, not merged.
     */
    @JsonProperty("redoTransportMode")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "集群传输日志模式，SYNC/ASYNC")
    private RedoTransportMode redoTransportMode;

    @JsonProperty("redoTransportStatus")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "实际集群传输日志状态，SYNC/ASYNC")
    private RedoTransportStatus redoTransportStatus;

    @JsonProperty("syncStatus")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "主备同步状态")
    private ObSyncStatus syncStatus;

    @JsonProperty("syncInfo")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "主备同步状态描述")
    private String syncInfo;

    @JsonProperty("zoneTopo")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "Zone部署拓扑")
    private String zoneTopo;

    @JsonProperty("configUrl")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "ConfigURL")
    private String configUrl;

    @JsonProperty("startupParameters")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "集群启动参数")
    private ObStartupParameters startupParameters;

    @JsonProperty("attributes")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "Attributes")
    private ClusterAttributes attributes;

    @Deprecated
    @JsonProperty("availableOperations")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "可用的操作列表")
    private List<String> availableOperations;

    @JsonProperty("rootServers")
    @Valid
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "root server列表")
    private List<RootServer> rootServers;

    @JsonProperty("zones")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, required = true, description = "zone列表")
    @NotNull
    @Valid
    private List<Zone> zones = new ArrayList<>();

    @JsonProperty("tenants")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "tenants列表")
    @NotNull
    @Valid
    private List<TenantInfo> tenants = new ArrayList<>();

    @JsonProperty("createTime")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "创建时间")
    private OffsetDateTime createTime;

    @JsonProperty("updateTime")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "更新时间")
    private OffsetDateTime updateTime;

    @JsonProperty("creator")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "创建者")
    private String creator;

    /**
     * Jackson calls setters only for properties present in the input. JSON that omits clusterMode
     * keeps DISTRIBUTED_SHARED_NOTHING, while an explicit null replaces it with null.
     */
    @JsonProperty("clusterMode")
    @Schema(description = "集群模式")
    private ClusterMode clusterMode = ClusterMode.DISTRIBUTED_SHARED_NOTHING;

    @Deprecated
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "告警概览")
    private List<AlarmSummary> alarmSummaries;

    @Dedicated(to = DedicatedTo.FRONTEND)
    @Schema(description = "集群资源统计信息，仅供前端集群列表页使用")
    private ClusterResourceStats resourceStats;

    @Dedicated(to = DedicatedTo.FRONTEND)
    @Schema(description = "集群性能统计信息，仅供前端集群拓扑图使用")
    private PerformanceStats performanceStats;

    @Deprecated
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "当集群无法访问时，附加失败原因")
    private String failToQueryFromObReason;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "OCP信息")
    private OcpClusterView ocpCluster;

    /**
     * A primitive boolean can never be null and defaults to false when absent from the input.
     * Lombok names its getter isDeadLockDetectionEnabled, which Jackson maps back to
     * "deadLockDetectionEnabled".
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "是否打开自动死锁检测")
    private boolean deadLockDetectionEnabled;

    /**
     * Boxed Boolean with no default, so null means the cgroup state was not filled. This differs
     * from enableCgroup below, which starts as true.
     */
    @Dedicated(to = DedicatedTo.FRONTEND)
    @Schema(description = "集群是否开启了 cgroup，如果未开启，则租户内资源限制不会生效，仅在 OB 4.0 及以上版本生效")
    private Boolean cgroupEnabled;

    /**
     * Defaults to true on every new instance. Input that omits this property leaves it true, and
     * only an explicit false or null changes it.
     */
    @Dedicated(to = DedicatedTo.FRONTEND)
    @Schema(description = "集群修改cgroup后，是否生效")
    private Boolean enableCgroup = true;

    @Dedicated(to = DedicatedTo.FRONTEND)
    @Schema(description = "资源超卖因子，取值范围 [100, 200]，表示超卖比例 [100%, 200%]，默认值 100，表示不超卖")
    private Integer oversellingFactor;

    /**
     * The initializer repeats the primitive default of false. The getter isOriginalPrimary still
     * serializes the field as "originalPrimary".
     */
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "是否是Failover后的原主集群")
    private boolean originalPrimary = false;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "仲裁服务信息")
    private ArbitrationServiceInfo arbitrationServiceInfo;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "仲裁服务组信息")
    private ArbitrationServiceGroup arbitrationServiceGroup;

    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "OB与仲裁服务通信状态")
    private ObArbitrationStatus obArbitrationStatus;

    @Schema(description = "集群标签信息")
    private List<Tag> tags;

    @Deprecated(since = "4.4.1")
    @JsonProperty("packageOperatingSystem")
    @Schema(description = "软件包操作系统")
    private String packageOperatingSystem;

    @JsonProperty("loadType")
    @Schema(description = "负载类型")
    private LoadType loadType;

    @Schema(description = "证书组信息")
    private CertificateGroup certificateGroup;

    @Dedicated(to = DedicatedTo.FRONTEND)
    @JsonProperty("obStartTime")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "集群启动时间")
    private OffsetDateTime obStartTime;

    @JsonProperty("obLicenseInfo")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "License 信息")
    private ObLicenseInfo obLicenseInfo;

    @JsonProperty("jvmEnvConfig")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "JVM 环境配置信息")
    private JvmEnvConfigInfo jvmEnvConfig;

    /**
     * Each of the four fields from here to the end is documented as non-null only for SS clusters.
     * Code that handles other cluster types through these getters must expect null.
     */
    @JsonProperty("objectStorageRef")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "对象存储引用，仅 SS 集群非空")
    private ObjectStorageRef objectStorageRef;

    @JsonProperty("logserviceRef")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "日志服务引用，仅 SS 集群非空")
    private LogserviceRef logserviceRef;

    /**
     * A numeric ID rather than the credential itself. Resolving it to actual storage credentials
     * is left to the code that reads this model.
     */
    @JsonProperty("credentialId")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "对象存储凭据 ID，仅 SS 集群非空")
    private Long credentialId;

    @JsonProperty("logServiceClusterId")
    @Schema(accessMode = Schema.AccessMode.READ_ONLY, description = "日志服务集群 ID，仅 SS 集群非空")
    private Long logServiceClusterId;

}
