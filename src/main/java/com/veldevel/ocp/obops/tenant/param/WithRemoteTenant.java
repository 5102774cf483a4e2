/*
 * Three choices, each carrying a string value equal to its constant name.
 */
package com.veldevel.ocp.obops.tenant.param;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
public enum WithRemoteTenant {

    NONE("NONE"), ALL("ALL"), RELATED("RELATED");

    @Getter
    private String value;
}
