/*
 * Name and value of one parameter, both kept as plain strings.
 */
package com.veldevel.ocp.obops.parameter.param;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class ObParameterParam {

    private String name;

    private String value;
}
