/*
 * Carries the new name for a tenant rename request.
 */
package com.veldevel.ocp.obops.tenant.param;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class RenameTenantParam {

    /**
     * The pattern needs a leading letter then 1 to 63 letters, digits or underscores, so 'a'
     * fails, 'a1' passes, and names run 2 to 64 characters.
     */
    @NotEmpty(message = "{error.ob.tenant.name.empty}")
    @Pattern(regexp = "^[a-zA-Z][a-zA-Z_0-9]{1,63}$", message = "{error.ob.tenant.name.invalid}")
    private String newTenantName;
}
