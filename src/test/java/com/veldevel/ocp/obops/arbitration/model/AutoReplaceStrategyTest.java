/*
 * AutoReplaceStrategy.fromDto copies strategyType, threshold and duration from a ReplaceStrategy
 * DTO unchanged, and returns null for a null DTO.
 */
package com.veldevel.ocp.obops.arbitration.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.constant.ob.arbitration.AutoReplaceStrategyType;
import com.veldevel.ocp.core.model.arbitration.ReplaceStrategy;

import org.junit.jupiter.api.Test;

class AutoReplaceStrategyTest {

    @Test
    void fromDtoCopiesTheStoredStrategy() {
        ReplaceStrategy dto = new ReplaceStrategy();
        dto.setStrategyType(AutoReplaceStrategyType.UNIT_PERCENTAGE);
        dto.setThreshold(50);
        dto.setDuration(300L);

        assertThat(AutoReplaceStrategy.fromDto(dto)).extracting("strategyType", "threshold", "duration")
                .containsExactly(AutoReplaceStrategyType.UNIT_PERCENTAGE, 50, 300L);
        // Null in gives null out, not an empty strategy, so callers of fromDto need their own null
        // check.
        assertThat(AutoReplaceStrategy.fromDto(null)).isNull();
    }
}
