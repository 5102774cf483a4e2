/*
 * Records one tenant parameter change: name, type, old and new values as strings, time, and
 * operator. Only a no-argument constructor exists, so every field is filled through setters.
 */
package com.veldevel.ocp.obops.parameter.model.tenant;

import com.veldevel.ocp.core.constant.ob.tenant.TenantParameterType;

import java.time.OffsetDateTime;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class TenantParameterChange {

    private String name;

    private TenantParameterType parameterType;

    private String previousValue;

    private String newValue;

    private OffsetDateTime updateTime;

    private String operator;
}
