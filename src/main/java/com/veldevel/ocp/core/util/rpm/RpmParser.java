/*
 * Parses a package file name into RpmPackageInfo and offers shortcuts for its version, OS and
 * architecture; each shortcut parses the whole name again.
 */
package com.veldevel.ocp.core.util.rpm;

import com.veldevel.ocp.core.constant.compute.LseMark;
import com.veldevel.ocp.core.version.ob.ObVersion;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads an install package's file name back into its parts, from the right, since the package name
 * itself may contain "-".
 */
public class RpmParser {

    private static final String SUFFIX = ".rpm";

    private RpmParser() {}

    public static RpmPackageInfo parse(String fileName) {
        String rest = StringUtils.removeEnd(fileName, SUFFIX);
        // With no dot, substringAfterLast gives an empty string, which the check below rejects.
        String architecture = StringUtils.substringAfterLast(rest, ".");
        rest = StringUtils.substringBeforeLast(rest, ".");
        String operatingSystem = StringUtils.substringAfterLast(rest, ".");
        rest = StringUtils.substringBeforeLast(rest, ".");
        LseMark lseMark = null;
        // Without the mark, lseMark stays null rather than holding any LSE value.
        if (rest.endsWith("." + RpmPackageInfo.NON_LSE_MARK)) {
            lseMark = LseMark.NON_LSE;
            rest = StringUtils.removeEnd(rest, "." + RpmPackageInfo.NON_LSE_MARK);
        }
        String buildNumber = StringUtils.substringAfterLast(rest, "-");
        rest = StringUtils.substringBeforeLast(rest, "-");
        String version = StringUtils.substringAfterLast(rest, "-");
        String name = StringUtils.substringBeforeLast(rest, "-");
        // E.g. "db.el7.x86_64.rpm" has no "-", so the build is empty and this throws java.lang's
        // IllegalArgumentException; a null name fails earlier at endsWith with
        // NullPointerException.
        if (StringUtils.isAnyEmpty(name, version, buildNumber, operatingSystem, architecture)) {
            throw new IllegalArgumentException("invalid package file name: " + fileName);
        }
        return RpmPackageInfo.builder()
                .name(name)
                .version(version)
                .buildNumber(buildNumber)
                .operatingSystem(operatingSystem)
                .architecture(architecture)
                .lseMark(lseMark)
                .build();
    }

    public static ObVersion getObVersion(String fileName) {
        RpmPackageInfo info = parse(fileName);
        return new ObVersion(info.getVersion() + "-" + info.getBuildNumber());
    }

    public static String getOperatingSystem(String fileName) {
        return parse(fileName).getOperatingSystem();
    }

    public static String getArchitecture(String fileName) {
        return parse(fileName).getArchitecture();
    }
}
