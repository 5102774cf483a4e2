package com.veldevel.ocp.common.util;

public class ByteSizeUtils {

    private static final double GB = 1024D * 1024 * 1024;

    private ByteSizeUtils() {}

    /**
     * Bytes to whole GiB, truncated.
     */
    public static int toGb(double bytes) {
        return (int) (bytes / GB);
    }
}
