/*
 * Lombok @Data holder for the metadata of one system variable, which ParameterValueFactory reads
 * to derive a display default and a value range; allowed values are kept both as one comma-joined
 * string and as a list.
 */
package com.veldevel.ocp.obops.parameter.model;

import com.veldevel.ocp.core.constant.ob.tenant.CompatibleType;
import com.veldevel.ocp.core.constant.ob.tenant.ObSystemVariableType;
import com.veldevel.ocp.core.version.ob.ObVersion;

import java.util.List;

import lombok.Data;

@Data
public class ObSystemVariableInfo {

    private String name;
    private ObSystemVariableType valueType;
    private CompatibleType compatibleType;
    private String allowedValues;
    private List<String> allowedValuesList;
    private ObVersion obVersion;
    private String defaultValue;
    private Boolean readonly;
    private String maxValue;
    private String minValue;
    private String description;

}
