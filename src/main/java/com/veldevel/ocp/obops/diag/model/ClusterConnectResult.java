/*
 * Holds the outcome of connection checks for one cluster: one result for the system connection and
 * one result for each tenant. Each TenantConnectResult is started with user() or system(), which
 * preset its type, and finished with successful(id) or failed(id, diagnosis), which set the tenant
 * fields and build it.
 */
package com.veldevel.ocp.obops.diag.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Builder;
import lombok.Value;

@Value
public class ClusterConnectResult {

    Long clusterId;

    @Schema(description = "连接 ocp_monitor@sys 的结果")
    TenantConnectResult systemConnectResult;

    @Schema(description = "连接各个租户管理员用户的结果")
    List<TenantConnectResult> tenantConnectResults;

    @Value
    @Builder
    public static class TenantConnectResult {

        public static TenantConnectResultBuilder user() {
            return TenantConnectResult.builder().type(TenantConnectResultType.USER);
        }

        public static TenantConnectResultBuilder system() {
            return TenantConnectResult.builder().type(TenantConnectResultType.SYSTEM);
        }

        TenantConnectResultType type;

        Long tenantId;

        boolean successful;

        TenantConnectDiagnosis diagnosis;

        /**
         * Declaring the class under Lombok's builder name adds these two finishing methods to the
         * generated builder.
         */
        public static class TenantConnectResultBuilder {

            /**
             * Leaves diagnosis null, because a success has nothing to explain.
             */
            public TenantConnectResult successful(Long tenantId) {
                this.tenantId = tenantId;
                this.successful = true;
                return build();
            }

            /**
             * The diagnosis carries the connection details and the reason category for the
             * failure.
             */
            public TenantConnectResult failed(Long tenantId, TenantConnectDiagnosis diagnosis) {
                this.tenantId = tenantId;
                this.successful = false;
                this.diagnosis = diagnosis;
                return build();
            }

        }

    }

    public enum TenantConnectResultType {
        USER,
        SYSTEM
    }

}
