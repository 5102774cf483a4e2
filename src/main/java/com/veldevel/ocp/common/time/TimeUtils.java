package com.veldevel.ocp.common.time;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;

public class TimeUtils {

    private TimeUtils() {}

    public static OffsetDateTime ofEpochSecond(Long epochSecond) {
        return epochSecond == null ? null
                : OffsetDateTime.ofInstant(Instant.ofEpochSecond(epochSecond), ZoneId.systemDefault());
    }
}
