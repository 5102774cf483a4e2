/*
 * Lists the kinds of resource change events, and each constant carries a dotted description key
 * string.
 */
package com.veldevel.ocp.obops.cluster.model;

import lombok.Getter;

@Getter
public enum ResourceChangeBehaviorType {

    /**
     * 申请资源
     */
    APPLY_RESOURCE("ob.cluster.resource.event.apply.resource.description"),

    /**
     * 释放资源
     */
    FREE_RESOURCE("ob.cluster.resource.event.free.resource.description"),

    /**
     * 扩大资源
     */
    INCREASE_RESOURCE("ob.cluster.resource.event.increase.resource.description"),

    /**
     * 缩减资源
     */
    DECREASE_RESOURCE("ob.cluster.resource.event.decrease.resource.description");

    /**
     * Set once per constant in the constructor and exposed only through the Lombok getter.
     */
    private final String behaviorKey;

    ResourceChangeBehaviorType(String behaviorKey) {
        this.behaviorKey = behaviorKey;
    }
}
