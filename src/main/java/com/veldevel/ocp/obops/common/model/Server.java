/*
 * Models one OB server as an API object, holding its endpoints, paths, build version, status,
 * placement in zone, region and IDC, host details and frontend-only statistics. Lombok @Data
 * generates the getters, setters, equals, hashCode and toString. Instances are built from an
 * ObServerOverview through ServerMapper, and a derived address is exposed only when both ip and
 * port are set.
 */
package com.veldevel.ocp.obops.common.model;

import static com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus.CREATING;
import static com.veldevel.ocp.core.openapi.DedicatedTo.FRONTEND;
import static io.swagger.v3.oas.annotations.media.Schema.AccessMode.READ_ONLY;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.veldevel.ocp.common.util.IPUtils;
import com.veldevel.ocp.core.constant.compute.HostStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerOverview;
import com.veldevel.ocp.core.openapi.Dedicated;
import com.veldevel.ocp.core.operation.status.model.StatusAnalysis;
import com.veldevel.ocp.obops.cluster.util.ServerMapper;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;
import com.veldevel.ocp.obsdk.enums.ObArbitrationStatus;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServerInnerStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.Size;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

import org.springframework.validation.annotation.Validated;

@Data
@Validated
@Schema(description = "ob server")
public class Server {

    @Schema(accessMode = READ_ONLY, description = "server id")
    private Long id;

    @Schema(example = "192.168.0.1", description = "server ip")
    private String ip;

    /**
     * READ_ONLY fields appear in API responses but are documented as values the client does not
     * supply in requests.
     */
    @Schema(example = "2882", accessMode = READ_ONLY, description = "server port")
    private Integer port;

    @Schema(example = "2881", accessMode = READ_ONLY, description = "server sql port (inner port)")
    private Integer sqlPort;

    @Schema(example = "admin", accessMode = READ_ONLY, description = "server run user")
    private String runUser;

    @Schema(example = "/home/admin/oceanbase", accessMode = READ_ONLY, description = "server run path")
    private String runPath;

    @Schema(example = "/home/admin/oceanbase", accessMode = READ_ONLY, description = "server install path")
    private String installPath;

    @Schema(example = "1.4.72_1765089-881ebb0d53460ff846c8b86cfd8698bc9a68287d(Mar  8 2019 17:57:49)",
            accessMode = READ_ONLY, description = "version，对应 OB 内 build_version")
    private String version;

    @Schema(example = "true", accessMode = READ_ONLY, description = "是否带root service")
    private Boolean withRootserver;

    /**
     * Defaults to CREATING, so a Server built without an explicit status reports CREATING instead
     * of null.
     */
    private ObServerStatus status = CREATING;

    private ObServerInnerStatus innerStatus;

    /**
     * Fields marked as dedicated to the frontend carry display-only data, as their descriptions
     * state. Nothing in this class reads them.
     */
    @Dedicated(to = FRONTEND)
    @Schema(description = "运维中的任务ID，仅供前端展示使用")
    private Long operatingTaskInstanceId;

    @Dedicated(to = FRONTEND)
    @Schema(description = "异常状态原因分析，仅供前端展示使用")
    private StatusAnalysis statusAnalysis;

    @Schema(accessMode = READ_ONLY, description = "更新时间")
    private OffsetDateTime updateTime;

    @Schema(accessMode = READ_ONLY, description = "所属OB集群主键ID")
    private Long clusterId;

    @Schema(accessMode = READ_ONLY, example = "Z1", description = "所属zone名称")
    @Size(max = 64)
    private String zoneName;

    @Schema(accessMode = READ_ONLY, example = "杭州", description = "所属地域名称")
    @Size(max = 64)
    private String regionName;

    @Schema(accessMode = READ_ONLY, example = "idcB", description = "所属机房名称")
    @Size(max = 64)
    private String idcName;

    private Long hostId;

    @Schema(accessMode = READ_ONLY, example = "64U128G", description = "机型名称")
    @Size(max = 128)
    private String hostTypeName;

    @Schema(accessMode = READ_ONLY, example = "AVAILABLE", description = "主机状态")
    private HostStatus hostStatus;

    @Schema(accessMode = READ_ONLY, description = "启动时间")
    private OffsetDateTime startTime;

    @Schema(accessMode = READ_ONLY, description = "停止时间")
    private OffsetDateTime stopTime;

    @Dedicated(to = FRONTEND)
    @Schema(description = "资源统计信息，仅供前端集群概览页使用")
    private ServerResourceStats stats;

    @Deprecated
    @Schema(description = "可用的操作列表")
    @Valid
    private List<String> availableOperations;

    @Dedicated(to = FRONTEND)
    @Schema(description = "性能统计信息，仅供前端集群拓扑图使用")
    private PerformanceStats performanceStats;

    @Schema(description = "OB Server 的仲裁服务联通性, 仅限4.2.0.0 以上")
    private ObArbitrationStatus arbitrationStatus = ObArbitrationStatus.ACTIVE;

    @Schema(description = "OB Server的 CPU 核范围")
    private String onlineCpuCoreRange;

    @Schema(description = "操作系统发行版本")
    private String operatingSystemVersion;

    @JsonIgnore
    public String getAddress() {
        return (ip == null || port == null) ? null : IPUtils.serverName(ip, port);
    }

    /**
     * The field mapping is left entirely to the shared ServerMapper instance. Whether the CREATING
     * and ACTIVE defaults survive depends on what that mapper writes.
     */
    public static Server fromOverview(ObServerOverview overview) {
        return ServerMapper.INSTANCE.overviewToServer(overview);
    }

}
