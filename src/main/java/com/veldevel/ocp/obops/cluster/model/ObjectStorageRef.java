/*
 * Points at an object storage location plus optional performance tuning text, mapped to JSON under
 * the same property names.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 对象存储引用信息
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ObjectStorageRef {

    @JsonProperty("path")
    @Schema(description = "对象存储路径，格式为 bucket/rootPath，如 my-bucket/cluster-a")
    private String path;

    /**
     * Kept as one raw string; nothing here parses or checks the key=value pairs.
     */
    @JsonProperty("performanceParams")
    @Schema(description = "性能参数自由后缀串，如 max_iops=10000&max_bandwidth=1GB，可空")
    private String performanceParams;
}
