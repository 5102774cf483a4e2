package com.veldevel.ocp.common.time;

import java.sql.Timestamp;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;

/**
 * Turns the database's time values (epoch microseconds, JDBC timestamps) into OffsetDateTime at a
 * given zone; null stays null.
 */
public class OffsetDateTimeConverter {

    private final ZoneId zoneId;

    public OffsetDateTimeConverter(ZoneId zoneId) {
        this.zoneId = zoneId;
    }

    public OffsetDateTime fromEpochMicroseconds(Long microseconds) {
        if (microseconds == null) {
            return null;
        }
        Instant instant = Instant.ofEpochSecond(Math.floorDiv(microseconds, 1_000_000L),
                Math.floorMod(microseconds, 1_000_000L) * 1000L);
        return OffsetDateTime.ofInstant(instant, zoneId);
    }

    public OffsetDateTime fromTimestamp(Timestamp timestamp) {
        if (timestamp == null) {
            return null;
        }
        return OffsetDateTime.ofInstant(timestamp.toInstant(), zoneId);
    }
}
