/*
 * Holds full-link trace settings: a sampling level, a sampling percentage and a record policy,
 * with numeric bounds checked by Bean Validation.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.obsdk.accessor.trace.model.RecordPolicy;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import lombok.Data;

@Data
@Schema(description = "全链路配置")
public class TraceConfigParam {

    @Schema(description = "采样等级")
    @Min(1)
    @Max(3)
    private int level;

    @Schema(description = "采样率")
    @Min(0)
    @Max(100)
    private int samplePercentage;

    @Schema(description = "采集策略")
    private RecordPolicy recordPolicy;

}
