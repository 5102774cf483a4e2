/*
 * Parameters for taking over an existing cluster, extending the pre-check parameters with a config
 * url switch flag and settings for the hosts to import. Equals and hashCode also call the parent's
 * versions, so inherited fields take part.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.core.constant.compute.HostKind;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.Collection;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Schema(description = "接管集群传参")
@Data
@EqualsAndHashCode(callSuper = true)
public class TakeOverClusterParam extends TakeOverClusterPreCheckParam {

    /**
     * Primitive boolean, so it cannot be null; an instance that never sets it keeps true.
     */
    @Schema(description = "切换 config url 到当前OCP，缺省为true")
    private boolean switchConfigUrl = true;

    @Schema(description = "待导入主机信息")
    private HostInfo hostInfo;

    /**
     * Host settings for the import: kind defaults to dedicated physical machine and sshPort to 22,
     * while every other field starts null.
     */
    @Data
    public static class HostInfo {
        @Schema(description = "主机类型")
        private HostKind kind = HostKind.DEDICATED_PHYSICAL_MACHINE;

        @Schema(description = "容器映射端口，主机类型DEDICATED_CONTAINER时有效")
        private Collection<String> publishPorts;

        @Schema(description = "主机机型id")
        private Long hostTypeId;

        @Schema(description = "主机ssh端口，默认都是22")
        private Integer sshPort = 22;

        @Schema(description = "主机凭据id")
        private Long credentialId;

        @Schema(description = "主机上 manager agent 的端口")
        private Integer mgragentPort;

        @Schema(description = "主机上 monitor agent 的端口")
        private Integer monagentPort;

        /**
         * Starts null, as does the memory quota; no default value is set in this class.
         */
        @Schema(description = "Monitor Agent CPU规格(核数)，默认1.0")
        private Double monagentCpuQuota;

        @Schema(description = "Monitor Agent内存规格(GiB)，默认2")
        private Integer monagentMemoryQuota;
    }
}
