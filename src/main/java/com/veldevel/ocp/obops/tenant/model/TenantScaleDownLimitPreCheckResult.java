/*
 * Plain data holder for a tenant scale-down memory pre-check that computes nothing itself, so the
 * code that fills it must keep minSafeMemoryGb, cause and passed consistent with each other.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.obsdk.operator.resource.model.ScaleDownLimitCause;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 租户缩容安全值预检查结果
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Schema(description = "租户缩容预检查结果")
public class TenantScaleDownLimitPreCheckResult {

    @Schema(description = "memstore 维度")
    private Double memstoreMinMemoryGb;

    @Schema(description = "tablet 维度")
    private Double tabletMinMemoryGb;

    @Schema(description = "两维取大后的最小可配置内存（GB），缩容目标不得低于该值")
    private Double minSafeMemoryGb;

    @Schema(description = "当前底线决定维度：MEMSTORE、TABLET、UNKNOWN")
    private ScaleDownLimitCause cause;

    /**
     * This is a boxed Boolean, so an unset result reads as null rather than false.
     */
    @Schema(description = "是否满足安全值：true=通过，false=不通过）")
    private Boolean passed;
}
