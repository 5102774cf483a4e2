package com.veldevel.ocp.core.util.rpm;

import org.apache.commons.lang3.StringUtils;

/**
 * Names of the database's install packages.
 */
public class RpmUtils {

    private static final String OB_PACKAGE_NAME = "oceanbase";
    private static final String ENTERPRISE_EDITION = "enterprise";
    private static final String DEFAULT_OS = "el7";

    private RpmUtils() {}

    /**
     * "oceanbase" for the enterprise edition (or none given), "oceanbase-{edition}" for the others.
     */
    public static String getObPackageName(String edition) {
        if (StringUtils.isEmpty(edition) || ENTERPRISE_EDITION.equalsIgnoreCase(edition)) {
            return OB_PACKAGE_NAME;
        }
        return OB_PACKAGE_NAME + "-" + edition.toLowerCase();
    }

    public static String getAiPackageName() {
        return OB_PACKAGE_NAME + "-ai";
    }

    public static String getDefaultOs() {
        return DEFAULT_OS;
    }

    /**
     * The libs package that goes with the main package file: same version, build, OS, architecture
     * and LSE mark.
     */
    public static String getOceanbaseLibs(String mainFileName, String edition) {
        return dependencyFileName(mainFileName, edition, "libs");
    }

    /**
     * The utils package that goes with the main package file.
     */
    public static String getOceanbaseUtils(String mainFileName, String edition) {
        return dependencyFileName(mainFileName, edition, "utils");
    }

    private static String dependencyFileName(String mainFileName, String edition, String kind) {
        RpmPackageInfo info = RpmParser.parse(mainFileName);
        info.setName(getObPackageName(edition) + "-" + kind);
        return info.getFileName();
    }
}
