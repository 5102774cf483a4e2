/*
 * Holds a unit count and unit spec name, with Lombok-generated accessors.
 */
package com.veldevel.ocp.obops.tenant.param;

import lombok.Data;

@Data
public class ModifyResourcePoolParam {

    private Long unitCount;

    private String unitSpecName;

}
