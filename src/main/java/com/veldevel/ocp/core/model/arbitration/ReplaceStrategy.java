/*
 * Pairs an auto-replace strategy type with an integer threshold and a long duration; nothing here
 * checks them.
 */
package com.veldevel.ocp.core.model.arbitration;

import com.veldevel.ocp.core.constant.ob.arbitration.AutoReplaceStrategyType;

import lombok.Data;

@Data
public class ReplaceStrategy {

    private AutoReplaceStrategyType strategyType;

    private Integer threshold;

    private Long duration;

}
