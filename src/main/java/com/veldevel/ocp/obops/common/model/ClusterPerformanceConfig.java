/*
 * Bean with two read-only flags reporting whether a cluster's performance event monitoring and SQL
 * audit are switched on, buildable through Lombok's builder and mapped by Jackson under the same
 * names.
 */
package com.veldevel.ocp.obops.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ClusterPerformanceConfig {

    /**
     * The flag is a boxed Boolean, so it can be null when unset, and unboxing it then throws.
     */
    @JsonProperty("perfEventEnabled")
    @Schema(description = "是否打开性能监控开关", accessMode = Schema.AccessMode.READ_ONLY)
    private Boolean perfEventEnabled;

    @JsonProperty("sqlAuditEnabled")
    @Schema(description = "是否打开SQL审计开关", accessMode = Schema.AccessMode.READ_ONLY)
    private Boolean sqlAuditEnabled;
}
