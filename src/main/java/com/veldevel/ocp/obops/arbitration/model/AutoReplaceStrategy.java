/*
 * Holds the automatic replacement settings for arbitration (strategy type, threshold and duration
 * in seconds) and copies them from the core ReplaceStrategy model.
 */
package com.veldevel.ocp.obops.arbitration.model;

import com.veldevel.ocp.core.constant.ob.arbitration.AutoReplaceStrategyType;
import com.veldevel.ocp.core.model.arbitration.ReplaceStrategy;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class AutoReplaceStrategy {

    @Schema(description = "自动切换类型")
    @Builder.Default
    private AutoReplaceStrategyType strategyType = AutoReplaceStrategyType.DEFAULT;

    @Schema(description = "阈值。取决于策略。UNIT_COUNT:个数，UNIT_PERCENTAGE:百分比，DEFAULT:空")
    private Integer threshold;

    @Schema(description = "持续时长，秒级时间。0 表示触发条件立即切换")
    private Long duration;

    public static AutoReplaceStrategy fromDto(ReplaceStrategy dto) {
        // A null dto gives null, not an object with defaults.
        if (dto == null) {
            return null;
        }
        // strategyType is set explicitly, so a null type on the dto overrides the DEFAULT value
        // with null.
        return AutoReplaceStrategy.builder()
                .strategyType(dto.getStrategyType())
                .threshold(dto.getThreshold())
                .duration(dto.getDuration())
                .build();
    }

}
