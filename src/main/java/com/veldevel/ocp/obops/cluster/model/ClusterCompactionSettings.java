/*
 * Carries a cluster's compaction and freeze settings as a JSON-bound object whose numeric ranges
 * are enforced by bean validation. Lombok supplies the accessors and value equality.
 * validateMatchForNonNullFields treats the fields set on this instance as a pattern that another
 * instance must equal.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Max;
import jakarta.validation.constraints.Min;

import java.util.Objects;

import lombok.Data;

import org.apache.commons.lang3.Validate;
import org.springframework.validation.annotation.Validated;

@Data
@Schema(description = "OB 集群合并配置")
@Validated
public class ClusterCompactionSettings {

    @Schema(example = "true", description = "是否启用每日定时合并")
    @JsonProperty("majorFreezeDutyEnabled")
    private Boolean majorFreezeDutyEnabled;

    /**
     * Kept as free text, with no format constraint; only the schema description gives the expected
     * range.
     */
    @Schema(example = "02:00:00", description = "每日合并时间，范围 [00：00-24：00]")
    @JsonProperty("majorFreezeDutyTime")
    private String majorFreezeDutyTime;

    @Schema(example = "10", description = "合并线程数, 0 表示通过公式MIN[逻辑CPU数*30%, 10]计算线程数")
    @Min(0)
    @Max(64)
    @JsonProperty("compactionThreadCount")
    private Integer compactionThreadCount;

    @Schema(example = "3", description = "合并超时（小时）")
    @Min(1)
    @Max(24)
    @JsonProperty("zoneCompactionTimeoutHours")
    private Integer zoneCompactionTimeoutHours;

    @Schema(example = "true", description = "是否启用轮转合并")
    @JsonProperty("enableCompactionByTurn")
    private Boolean enableCompactionByTurn;

    /**
     * Validated on its own even though it only matters when enableCompactionByTurn is true.
     */
    @Schema(example = "2", description = "轮转合并并发度，当 enableCompactionByTurn = true 有效, "
        + "0 表示通过公式MIN[逻辑CPU数*30%, 10]计算线程数")
    @Min(0)
    @Max(64)
    @JsonProperty("zoneCompactionConcurrency")
    private Integer zoneCompactionConcurrency;

    @Schema(example = "3", description = "触发转储的 sstable 数量阈值， 0表示关闭通过 sstable 个数的维度触发转储的功能 ")
    @Min(0)
    @Max(16)
    @JsonProperty("minorCompactTrigger")
    private Integer minorCompactTrigger;

    @Schema(example = "3", description = "触发合并的转储次数， 0 表示关闭转储功能")
    @Min(0)
    @Max(65536)
    @JsonProperty("minorFreezeTimes")
    private Integer minorFreezeTimes;

    @Schema(example = "3", description = "转储线程数，0 表示1个线程")
    @Min(0)
    @Max(64)
    @JsonProperty("minorCompactionConcurrency")
    private Integer minorCompactionConcurrency;

    @Schema(example = "70", description = "转储水位线百分比，触发转储或者合并的内存使用阈值")
    @Min(0)
    @Max(100)
    @JsonProperty("freezeTriggerPercentage")
    private Integer freezeTriggerPercentage;

    @Schema(example = "60", description = "默认渐进合并轮次 "
        + "当设置为0时，每次合并均做增量合并； "
        + "当设置为1时，每次合并均做全量合并； "
        + "当设置为>1时，当发生schema变更时，按照指定轮次做渐进合并")
    @Min(0)
    @Max(100)
    @JsonProperty("defaultProgressiveCompactionNum")
    private Integer defaultProgressiveCompactionNum;

    /**
     * Checks each field in the order listed, skipping fields that are null here and requiring an
     * equal value in other for the rest. For example, if this has only compactionThreadCount = 10,
     * then other with 10 passes and other with 8 throws. The first mismatch throws
     * IllegalArgumentException with the same message for every field, so later fields are not
     * checked. A null other fails on the first field access.
     */
    public void validateMatchForNonNullFields(ClusterCompactionSettings other) {
        validateMatchIfCurrentNonNull(this.majorFreezeDutyEnabled, other.majorFreezeDutyEnabled);
        validateMatchIfCurrentNonNull(this.majorFreezeDutyTime, other.majorFreezeDutyTime);
        validateMatchIfCurrentNonNull(this.compactionThreadCount, other.compactionThreadCount);
        validateMatchIfCurrentNonNull(this.zoneCompactionTimeoutHours, other.zoneCompactionTimeoutHours);
        validateMatchIfCurrentNonNull(this.enableCompactionByTurn, other.enableCompactionByTurn);
        validateMatchIfCurrentNonNull(this.zoneCompactionConcurrency, other.zoneCompactionConcurrency);
        validateMatchIfCurrentNonNull(this.minorCompactTrigger, other.minorCompactTrigger);
        validateMatchIfCurrentNonNull(this.minorFreezeTimes, other.minorFreezeTimes);
        validateMatchIfCurrentNonNull(this.minorCompactionConcurrency, other.minorCompactionConcurrency);
        validateMatchIfCurrentNonNull(this.freezeTriggerPercentage, other.freezeTriggerPercentage);
        validateMatchIfCurrentNonNull(this.defaultProgressiveCompactionNum, other.defaultProgressiveCompactionNum);
    }

    /**
     * equals is called on current, so a null other counts as a mismatch rather than a crash.
     */
    private <T> void validateMatchIfCurrentNonNull(T current, T other) {
        if (Objects.nonNull(current)) {
            Validate.isTrue(current.equals(other), "parameter value not match");
        }
    }
}
