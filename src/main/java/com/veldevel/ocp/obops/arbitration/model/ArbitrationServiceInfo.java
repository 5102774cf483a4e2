/*
 * Describes one arbitration service as a plain data holder: where it runs (host, IP, ports, paths,
 * user, architecture), its status and group membership, the clusters and tags tied to it, and its
 * startup parameters. Lombok generates the accessors, equals, hashCode and toString, both
 * constructors and a builder, while the Schema annotations document each field in the generated
 * OpenAPI description.
 */
package com.veldevel.ocp.obops.arbitration.model;

import com.veldevel.ocp.core.constant.ob.arbitration.ArbitrationServiceStatus;
import com.veldevel.ocp.core.operation.status.model.StatusAnalysis;
import com.veldevel.ocp.core.tag.model.Tag;
import com.veldevel.ocp.obops.cluster.param.ObStartupParameters;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The all-args constructor takes its parameters in field declaration order, so reordering or
 * inserting fields changes its signature for any positional callers.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Schema(description = "仲裁服务信息")
public class ArbitrationServiceInfo {

    @Schema(description = "仲裁服务ID")
    private Long id;

    @Schema(description = "仲裁服务所在的主机ID")
    private Long hostId;

    @Schema(description = "仲裁服务所在的主机IP地址")
    private String svrIp;

    @Schema(description = "仲裁服务的服务端口")
    private Integer svrPort;

    @Schema(description = "仲裁服务的监控端口")
    private Integer monitorPort;

    @Schema(description = "仲裁服务状态")
    private ArbitrationServiceStatus status;

    @Schema(description = "所属仲裁服务组 ID")
    private Long groupId;

    @Schema(description = "所属仲裁服务组名")
    private String groupName;

    @Schema(description = "仲裁服务在服务组中的优先级")
    private Integer priority;

    @Schema(description = "运维中的任务ID")
    private Long operatingTaskInstanceId;

    @Schema(description = "异常状态原因分析")
    private StatusAnalysis statusAnalysis;

    @Schema(description = "仲裁服务版本")
    private String version;

    @Schema(description = "仲裁服务安装目录")
    private String installPath;

    @Schema(description = "仲裁服务运行目录")
    private String runPath;

    @Schema(description = "仲裁服务运行用户")
    private String runUser;

    @Schema(description = "仲裁服务所在主机的架构信息")
    private String architecture;

    @Schema(description = "仲裁服务描述")
    private String description;

    /**
     * Builder.Default keeps the empty list when a builder call omits clusters, but an explicit
     * null passed to the builder is stored as null.
     */
    @Schema(description = "仲裁服务关联的集群信息")
    @Builder.Default
    private List<RelatedCluster> clusters = new ArrayList<>();

    @Schema(description = "仲裁服务创建时间")
    private OffsetDateTime createTime;

    @Schema(description = "仲裁服务修改时间")
    private OffsetDateTime updateTime;

    @Schema(description = "仲裁服务启动参数")
    private ObStartupParameters startupParameters;

    /**
     * Unlike clusters, tags has no default, so it is null unless set.
     */
    @Schema(description = "仲裁服务标签信息")
    private List<Tag> tags;
}
