/*
 * Metadata of one arbitration parameter for a version: its value type, allowed values, default,
 * bounds, recommended value, description, restart and read-only flags.
 */
package com.veldevel.ocp.core.metadb.repo.arbitration;

import com.veldevel.ocp.core.constant.ob.cluster.ObParameterType;

import lombok.Data;

@Data
public class ArbitrationParameterEntity {

    private Long id;

    private String name;

    private String version;

    private ObParameterType type;

    private String allowedStringValues;

    private String defaultValue;

    /**
     * The bounds are strings, so comparing them needs parsing by the type above.
     */
    private String maxValue;

    private String minValue;

    private String recommendValue;

    private String description;

    private Boolean needRestart;

    private Boolean readonly;

}
