/*
 * Automatic replacement strategy: default, by unit count or by unit percentage.
 */
package com.veldevel.ocp.core.constant.ob.arbitration;

public enum AutoReplaceStrategyType {
    DEFAULT,
    UNIT_COUNT,
    UNIT_PERCENTAGE;
}
