/*
 * Describes one zone's compaction round for API responses: version, status, start, end and
 * estimated end times, elapsed time, a timeout flag and top performance data. Lombok supplies the
 * accessors, and every field is serialized under a JSON key equal to its own name.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;

import lombok.Data;

import org.springframework.validation.annotation.Validated;

@Data
@Schema(description = "OB Zone 合并")
@Validated
public class ZoneCompaction {

    @JsonProperty("zoneName")
    @Schema(description = "Zone 名称")
    private String zoneName;

    @JsonProperty("version")
    @Schema(description = "合并版本", example = "121")
    private Long version;

    @JsonProperty("status")
    private ObCompactionStatus status;

    @JsonProperty("startTime")
    @Schema(description = "合并开始时间")
    private OffsetDateTime startTime;

    @JsonProperty("endTime")
    @Schema(description = "合并结束时间")
    private OffsetDateTime endTime;

    @JsonProperty("estimatedEndTime")
    @Schema(description = "预计合并结束时间")
    private OffsetDateTime estimatedEndTime;

    /**
     * Human-readable form of durationMinutes; the schema examples pair 95 minutes with 1 hour 35
     * minutes.
     */
    @JsonProperty("duration")
    @Schema(description = "合并耗时，i18n 后的合并耗时描述", example = "1小时35分钟")
    private String duration;

    @JsonProperty("durationMinutes")
    @Schema(description = "合并耗时（分钟）", example = "95")
    private Double durationMinutes;

    /**
     * Primitive, so when it is never set it defaults to false and serializes as false rather than
     * null.
     */
    @JsonProperty("compactionTimeout")
    private boolean compactionTimeout;

    @JsonProperty("performanceTop")
    private PerformanceTop performanceTop;
}
