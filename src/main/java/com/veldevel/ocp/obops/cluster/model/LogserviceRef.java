/*
 * Refers to a log service cluster by ID and name, as a Lombok data object whose JSON property
 * names are fixed by JsonProperty.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 日志服务集群引用信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class LogserviceRef {

    /**
     * Boxed Long, so a missing ID deserializes as null rather than zero.
     */
    @JsonProperty("logserviceClusterId")
    @Schema(description = "日志服务集群 ID")
    private Long logserviceClusterId;

    @JsonProperty("logserviceClusterName")
    @Schema(description = "日志服务集群名称")
    private String logserviceClusterName;
}
