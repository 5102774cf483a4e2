package com.veldevel.ocp.core.util.rpm;

import com.veldevel.ocp.core.constant.compute.LseMark;
import com.veldevel.ocp.core.constant.file.FileType;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An install package, described by the parts of its file name:
 * "{name}-{version}-{build}[.nonlse].{os}.{arch}.rpm", where ".nonlse" marks an ARM build without LSE
 * atomics.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RpmPackageInfo {

    static final String NON_LSE_MARK = "nonlse";

    private String name;
    private String version;
    private String buildNumber;
    private String operatingSystem;
    private String architecture;
    private FileType type;
    private LseMark lseMark;

    public String getFileName() {
        String release = lseMark == LseMark.NON_LSE ? buildNumber + "." + NON_LSE_MARK : buildNumber;
        return String.format("%s-%s-%s.%s.%s.rpm", name, version, release, operatingSystem, architecture);
    }
}
