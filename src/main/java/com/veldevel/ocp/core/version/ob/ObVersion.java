/*
 * Wraps Version with a dotted short part and an optional build number, parsed either from
 * "short-build" text or from the server's build version string.
 */
package com.veldevel.ocp.core.version.ob;

import com.veldevel.ocp.common.version.Version;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A database version: the dotted short version ("4.2.1.0") and, optionally, the build number, written
 * in full as "4.2.1.0-100000102023092807".
 */
public class ObVersion extends Version {

    /**
     * The server's build version: "{short}_{build}-{commit}({build date})".
     */
    private static final Pattern BUILD_VERSION = Pattern.compile("^\\s*([0-9.]+)_(\\d+)(?:-.*)?$");

    public ObVersion(String version) {
        super(shortPart(version), buildPart(version));
    }

    /**
     * Builds "major.minor.patch" with no build number.
     */
    public ObVersion(Integer major, Integer minor, Integer patch) {
        super(major + "." + minor + "." + patch, null);
    }

    private ObVersion(String shortVersion, Long buildNumber) {
        super(shortVersion, buildNumber);
    }

    public static ObVersion fromBuildVersion(String buildVersion) {
        Matcher matcher = BUILD_VERSION.matcher(buildVersion);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("invalid build version: " + buildVersion);
        }
        return new ObVersion(matcher.group(1), Long.parseLong(matcher.group(2)));
    }

    public Long getBuildNumber() {
        return getReleaseNumber();
    }

    /**
     * False when the build is missing, zero or negative.
     */
    public boolean isValidBuildNumber() {
        return getBuildNumber() != null && getBuildNumber() > 0;
    }

    /**
     * A null other gives false; otherwise the result rests on compareNumbers returning 0.
     */
    public boolean equalsIgnoreBuildNumber(ObVersion other) {
        return other != null && compareNumbers(other) == 0;
    }

    private static String shortPart(String version) {
        int dash = version.indexOf('-');
        return dash < 0 ? version : version.substring(0, dash);
    }

    private static Long buildPart(String version) {
        int dash = version.indexOf('-');
        return dash < 0 || dash == version.length() - 1 ? null : Long.valueOf(version.substring(dash + 1).trim());
    }
}
