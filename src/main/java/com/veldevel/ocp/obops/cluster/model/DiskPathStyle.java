/*
 * Names the disk path styles and parses them from text, ignoring case.
 */
package com.veldevel.ocp.obops.cluster.model;

import org.apache.commons.lang3.StringUtils;

public enum DiskPathStyle {
    OBD,
    DEFAULT;

    public static DiskPathStyle fromValue(String value) {
        for (DiskPathStyle s : DiskPathStyle.values()) {
            if (StringUtils.equalsIgnoreCase(s.name(), value)) {
                return s;
            }
        }
        // Null or unmatched input returns null, while "obd" matches OBD.
        return null;
    }
}
