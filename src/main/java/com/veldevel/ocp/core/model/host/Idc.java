/*
 * Holds an Idc's id, its name and its region's name.
 */
package com.veldevel.ocp.core.model.host;

import lombok.Data;

@Data
public class Idc {

    private Long id;

    private String name;

    private String regionName;

}
