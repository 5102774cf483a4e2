/*
 * Lombok @Data bean holding a character set's name, description, maximum length and its list of
 * collations.
 */
package com.veldevel.ocp.obops.common.model;

import java.util.List;

import lombok.Data;

@Data
public class Charset {
    private String name;

    private String description;

    private Integer maxLen;

    private List<Collation> collations;
}
