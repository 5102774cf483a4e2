/*
 * Carries JVM environment settings for JSON: a status string, the service types that use the JVM,
 * a maximum memory size in GiB and the Java home path.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "JVM 环境配置信息")
public class JvmEnvConfigInfo {

    /**
     * Each JsonProperty name equals its field name, which keeps the JSON key fixed if the field is
     * renamed.
     */
    @JsonProperty("jvmEnvStatus")
    @Schema(description = "JVM 环境依赖服务状态", example = "JVM_ENV_ENABLING")
    private String jvmEnvStatus;

    @JsonProperty("jvmEnvServices")
    @Schema(description = "JVM 环境服务类型列表", example = "[\"ODPS External Table\",\"HDFS External Table\",\"Java UDF\",\"ODPS Catalog\",\"MySQL Plugin\"]")
    private List<JvmEnvServiceType> jvmEnvServices;

    @JsonProperty("maxJvmMemoryGiB")
    @Schema(description = "用户输入的最大内存大小，以 GiB 为单位", example = "1")
    private Integer maxJvmMemoryGiB;

    @JsonProperty("javaHomePath")
    @Schema(description = "JAVA_HOME 路径", example = "/usr/local/java/jdk-17.0.8")
    private String javaHomePath;

}
