/*
 * Maps a list of version entries, each an exact version or a "start~end" range, to a parameter
 * template name. isMatchByVersion first looks for an exact string match in the list. It then keeps
 * only well-formed range entries through checkIsRange and tests each one with checkInRange, which
 * compares against both bounds through ObSdkUtils.versionAfter.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.obsdk.util.ObSdkUtils;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

@AllArgsConstructor
@NoArgsConstructor
@Data
public class ParameterTemplateObVersionConfig {

    private List<String> versionList;

    private String parameterTemplateName;

    public boolean isMatchByVersion(String currentVersion) {
        // A null or empty list, or a null or empty current version, never matches.
        if (CollectionUtils.isEmpty(versionList) || StringUtils.isEmpty(currentVersion)) {
            return false;
        }
        if (versionList.contains(currentVersion)) {
            return true;
        }

        // checkIsRange runs before checkInRange, so every range reaching the split has exactly two
        // parts and index 1 exists.
        return versionList.stream()
                .filter(this::checkIsRange)
                .anyMatch(versionRange -> checkInRange(versionRange, currentVersion));
    }

    private boolean checkInRange(String versionRange, String currentVersion) {
        String[] versionRangeArr = versionRange.split("~");
        String startVersion = versionRangeArr[0];
        String endVersion = versionRangeArr[1];
        return ObSdkUtils.versionAfter(currentVersion, startVersion)
                && ObSdkUtils.versionAfter(endVersion, currentVersion);
    }

    private boolean checkIsRange(String version) {
        // split drops trailing empty strings, so "1.0~" yields one part and is rejected; "~1.0"
        // keeps an empty first part and is rejected; "1.0~2.0~3.0" yields three parts and is
        // rejected.
        return Optional.ofNullable(version)
                .filter(p -> p.contains("~"))
                .map(p -> p.split("~"))
                .filter(p -> Objects.equals(p.length, 2))
                .filter(p -> StringUtils.isNotEmpty(p[0]) && StringUtils.isNotEmpty(p[1]))
                .isPresent();
    }

}
