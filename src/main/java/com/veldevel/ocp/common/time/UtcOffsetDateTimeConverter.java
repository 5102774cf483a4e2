package com.veldevel.ocp.common.time;

import java.time.ZoneOffset;

public class UtcOffsetDateTimeConverter extends OffsetDateTimeConverter {

    public UtcOffsetDateTimeConverter() {
        super(ZoneOffset.UTC);
    }
}
