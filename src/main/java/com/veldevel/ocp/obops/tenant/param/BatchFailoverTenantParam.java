/*
 * Carries a batch failover request as a list of tenant id and service name pairs, alongside an
 * older flat tenant id list; Lombok generates accessors, equals, hashCode and toString.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Schema(description = "批量Failover租户")
public class BatchFailoverTenantParam {

    @Deprecated
    @Schema(description = "备租户ID列表")
    private List<Long> tenantIds;

    @Schema(description = "Failover 参数列表")
    private List<FailoverTenantItem> failoverTenantItemList;

    /**
     * The builder and both constructors let items be built fluently or positionally; neither field
     * has any validation constraint.
     */
    @Data
    @Builder
    @NoArgsConstructor
    @AllArgsConstructor
    public static class FailoverTenantItem {

        private Long tenantId;

        private String serviceName;
    }
}
