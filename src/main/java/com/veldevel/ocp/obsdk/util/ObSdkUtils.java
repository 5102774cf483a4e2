package com.veldevel.ocp.obsdk.util;

import java.util.Arrays;

import org.apache.commons.lang3.StringUtils;

/**
 * Version comparison for the database's dotted versions ("4.2.1.0"): numeric per dot field, a
 * missing field counts as 0, and anything after "-" (the build) is ignored.
 */
public class ObSdkUtils {

    private ObSdkUtils() {}

    /**
     * Whether version is at or after base.
     */
    public static boolean versionAfter(String version, String base) {
        return StringUtils.isNotBlank(version) && compare(version, base) >= 0;
    }

    /**
     * Whether version is before base.
     */
    public static boolean versionBefore(String version, String base) {
        return StringUtils.isNotBlank(version) && compare(version, base) < 0;
    }

    /**
     * Whether version is at or after low and before high.
     */
    public static boolean versionBetween(String version, String low, String high) {
        return versionAfter(version, low) && versionBefore(version, high);
    }

    private static int compare(String a, String b) {
        int[] x = parse(a);
        int[] y = parse(b);
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? x[i] : 0, i < y.length ? y[i] : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    private static int[] parse(String version) {
        String numbers = StringUtils.substringBefore(version.trim(), "-");
        return Arrays.stream(numbers.split("\\.")).mapToInt(Integer::parseInt).toArray();
    }
}
