/*
 * Holds one OB parameter definition as a Lombok data object: its version, scope, type, value
 * limits and texts, plus a derived version string.
 */
package com.veldevel.ocp.obops.parameter.model;

import com.veldevel.ocp.core.constant.ob.cluster.ObParameterType;
import com.veldevel.ocp.core.metadb.repo.ob.entity.EditionCompatibleType;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.obsdk.operator.parameter.model.ObParameterScope;

import lombok.Data;

import org.apache.commons.lang3.ObjectUtils;

@Data
public class ObParameterInfo {

    private Long id;
    private String name;
    private Integer obVersionMajor;
    private Integer obVersionMinor;
    private Integer obVersionPatch;
    private ObVersion obVersion;
    private String section;
    private ObParameterScope scope;
    private EditionCompatibleType editionCompatibleType;
    private ObParameterType type;
    private String allowedStringValues;
    private String defaultValue;
    private String maxValue;
    private String minValue;
    private String range;
    private Boolean needRestart;
    private Boolean readonly;
    private String description;
    private String explanation;

    /**
     * Derived read-only value with no backing field. When obVersion is set, its full version is
     * returned. Otherwise a version is rebuilt from the three separate number fields and its short
     * form is returned, so records without obVersion still yield a version string.
     */
    public String getVersion() {
        if (ObjectUtils.isNotEmpty(obVersion)) {
            return obVersion.getFullVersion();
        }
        ObVersion version = new ObVersion(this.obVersionMajor, this.obVersionMinor, this.obVersionPatch);
        return version.getShortVersion();
    }
}
