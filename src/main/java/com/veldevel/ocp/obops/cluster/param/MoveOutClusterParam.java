/*
 * Carries the options for moving a cluster out, such as host deletion, hosts to skip, forced
 * removal and keeping cluster info for a target config server. validate() only checks the target
 * address when one is given.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.core.common.idempotent.IdempotentRequest;
import com.veldevel.ocp.core.util.ExceptionUtils;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Size;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
@Builder
@Getter
@Setter
@Schema(description = "迁出集群传参")
@IdempotentRequest
public class MoveOutClusterParam {

    @Schema(description = "是否同时删除（所有）主机，默认为 true")
    @Builder.Default
    private boolean deleteHost = true;

    @Schema(description = "需要删除的主机 ID 列表")
    private List<Long> deleteHostIds;

    @Schema(description = "需要跳过运维的主机 ID 列表（主机异常场景下使用）")
    private List<Long> skipOperationHostIds;

    @Schema(description = "是否强制迁出集群、删除主机（只删除元数据），默认为 false，仅供多云使用")
    private boolean force = false;

    @Schema(description = "是否保留集群信息.如果是 true，OCP将保留集群信息供 Config Server 服务使用")
    private boolean retainClusterInfo = false;

    @Schema(description = "目标 config server 地址，格式为：http://xxxxx:xx")
    private String targetConfigAddress;

    @Size(min = 8, max = 64)
    private String clientToken;

    public void validate() {
        if (StringUtils.isNotEmpty(targetConfigAddress)) {
            boolean valid = targetConfigAddress.startsWith("http://") || targetConfigAddress.startsWith("https://");
            ExceptionUtils.illegalArgs(valid, targetConfigAddress);
        }
    }
}
