/*
 * One named backup setting with its string values, bound to JSON keys name and values.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import lombok.Data;

@Data
public class BackupAdvancedConfigDto {

    @JsonProperty("name")
    private String name;

    @JsonProperty("values")
    private List<String> values;

}
