/*
 * Reads an incoming "majorFreezeDutyTime" JSON value as an OffsetTime and keeps it in its own
 * field, exposed through a getter.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonSetter;

import java.time.OffsetTime;

import lombok.Getter;

public class ClusterCompactionUpdateSettings extends ClusterCompactionSettings {

    @Getter
    private OffsetTime majorFreezeDutyOffsetTime;

    // Deserializes "majorFreezeDutyTime" as an OffsetTime into a separate field
    @JsonSetter("majorFreezeDutyTime")
    public void setMajorFreezeDutyTime(OffsetTime majorFreezeDutyTime) {
        // The inherited String field stays null on this path, so the match check skips it.
        this.majorFreezeDutyOffsetTime = majorFreezeDutyTime;
    }
}
