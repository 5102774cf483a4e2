/*
 * Result of a tenant pre-check: an overall valid flag, fields naming the tenant, cluster and
 * service, and a list of per-item results that starts as an empty ArrayList. The valid flag is a
 * primitive boolean, false by default, and nothing here derives it from the list, so both are set
 * separately.
 */
package com.veldevel.ocp.obops.tenant.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@Schema(description = "租户操作预检查结果")
public class ObTenantPreCheckResult {

    @Schema(description = "是否检查通过")
    private boolean valid;

    @Schema(description = "租户 ID")
    private Long tenantId;

    @Schema(description = "租户名")
    private String name;

    @Schema(description = "集群 ID")
    private Long clusterId;

    @Schema(description = "集群名")
    private String clusterName;

    @Schema(description = "服务名")
    private String serviceName;

    @Schema(description = "检查项结果")
    private List<PreCheckResult> checkResults = new ArrayList<>();

    /**
     * One check item: error code, message, arguments and a warning flag, built by the Lombok
     * builder or either constructor. Because args is an Object array, the generated equals
     * compares it by content with Arrays.deepEquals.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PreCheckResult {
        private String errorCode;
        private String errorMessage;
        private Object[] args;
        private boolean warning;
    }
}
