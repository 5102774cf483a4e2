/*
 * Carries one OB cluster's compaction state as a JSON-serializable response model. It holds
 * cluster-wide versions, timing, progress counters and error or timeout flags, plus a nested list
 * of per-zone compaction records. Lombok generates the accessors, and Jackson reads and writes the
 * fields through them.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

import org.springframework.validation.annotation.Validated;

@Data
@Schema(description = "OB 集群合并")
@Validated
public class ClusterCompaction {

    @JsonProperty("status")
    private ObCompactionStatus status;

    @Schema(description = "冻结时间")
    private OffsetDateTime frozenTime;

    @Valid
    @JsonProperty("startTime")
    @Schema(description = "合并开始时间")
    private OffsetDateTime startTime;

    @Valid
    @JsonProperty("endTime")
    @Schema(description = "合并结束时间")
    private OffsetDateTime endTime;

    @Valid
    @JsonProperty("estimatedEndTime")
    @Schema(description = "预计合并结束时间")
    private OffsetDateTime estimatedEndTime;

    /**
     * This is the display text for durationMinutes; the examples agree, since 195 minutes is 3
     * hours 15 minutes.
     */
    @Schema(description = "合并耗时，i18n 后的合并耗时描述", example = "3小时15分钟")
    @JsonProperty("duration")
    private String duration;

    @Schema(description = "合并耗时（分钟）", example = "195")
    @JsonProperty("durationMinutes")
    private Double durationMinutes;

    /**
     * These fields use boxed types, so null means "not known" rather than false or zero.
     */
    @Schema(description = "是否合并出错", example = "false")
    @JsonProperty("compactionError")
    private Boolean compactionError;

    @Schema(description = "是否合并超时", example = "true")
    @JsonProperty("compactionTimeout")
    private Boolean compactionTimeout;

    @Schema(description = "合并完成百分比", example = "70")
    @JsonProperty("completePercent")
    private Integer completePercent;

    @Schema(description = "冻结版本", example = "121")
    @JsonProperty("freezeVersion")
    private Long freezeVersion;

    @Schema(description = "广播版本", example = "121")
    @JsonProperty("broadcastVersion")
    private Long broadcastVersion;

    @Schema(description = "合并中的版本", example = "121")
    @JsonProperty("compactionVersion")
    private Long compactionVersion;

    @Schema(description = "转储次数", example = "3")
    @JsonProperty("minorCompactionCount")
    private Integer minorCompactionCount;

    @Schema(description = "合并完成并分区数", example = "10000")
    @JsonProperty("compactedPartitionCount")
    private Long compactedPartitionCount;

    @Schema(description = "总分区数", example = "10000")
    @JsonProperty("partitionCount")
    private Long partitionCount;

    @Schema(description = "冻结原因", example = "每日合并")
    @JsonProperty("freezeReason")
    private String freezeReason;

    @Schema(description = "统计信息是否已采集", example = "true")
    @JsonProperty("statsCollected")
    private Boolean statsCollected;

    @JsonProperty("zones")
    @Valid
    @Schema(description = "Zone 合并列表")
    private List<ZoneCompaction> zones;
}
