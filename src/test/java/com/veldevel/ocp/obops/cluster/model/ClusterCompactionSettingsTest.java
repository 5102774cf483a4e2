/*
 * Covers two compaction setting types: the match check between two settings objects, and JSON
 * reading of update settings whose duty time string carries a zone offset.
 */
package com.veldevel.ocp.obops.cluster.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.ocp.common.json.JsonUtils;

import java.time.OffsetTime;
import java.time.ZoneOffset;

import org.junit.jupiter.api.Test;

class ClusterCompactionSettingsTest {

    @Test
    void onlyNonNullFieldsMustMatch() {
        ClusterCompactionSettings current = new ClusterCompactionSettings();
        current.setCompactionThreadCount(10);
        ClusterCompactionSettings other = new ClusterCompactionSettings();
        other.setCompactionThreadCount(10);
        // other sets minorFreezeTimes while current leaves it null, yet validation passes, so a
        // field left null on current is not compared.
        other.setMinorFreezeTimes(5);
        current.validateMatchForNonNullFields(other);

        current.setMajorFreezeDutyTime("02:00");
        // Once both sides set the duty time to different values, the match check fails with the
        // plain message asserted below.
        other.setMajorFreezeDutyTime("03:00");
        assertThatThrownBy(() -> current.validateMatchForNonNullFields(other))
                .isInstanceOf(IllegalArgumentException.class).hasMessage("parameter value not match");
    }

    @Test
    void updateSettingsReadDutyTimeAsOffsetTime() {
        ClusterCompactionUpdateSettings settings = JsonUtils.fromJson(
                "{\"majorFreezeDutyTime\":\"02:30:00+08:00\",\"compactionThreadCount\":4}",
                ClusterCompactionUpdateSettings.class);
        // The string 02:30:00+08:00 becomes an OffsetTime of 02:30 at UTC+8, and equality on
        // OffsetTime also checks the offset, so the offset must be kept as given.
        assertThat(settings.getMajorFreezeDutyOffsetTime()).isEqualTo(OffsetTime.of(2, 30, 0, 0,
                ZoneOffset.ofHours(8)));
        assertThat(settings.getCompactionThreadCount()).isEqualTo(4);
    }
}
