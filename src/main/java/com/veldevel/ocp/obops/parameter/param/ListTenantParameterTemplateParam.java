/*
 * Lombok generates getters, setters, equals, a builder and both constructors for three string
 * fields holding name, creator and updater criteria.
 */
package com.veldevel.ocp.obops.parameter.param;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ListTenantParameterTemplateParam {

    private String nameLike;
    private String createUser;
    private String updateUser;

}
