/*
 * One change to a tenant setting: name, kind, old and new values, update time and operator.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.tenant.TenantParameterType;

import java.time.OffsetDateTime;

import lombok.Data;

@Data
public class ObTenantParameterChangeEntity {

    private String name;

    private TenantParameterType parameterType;

    private String previousValue;

    private String newValue;

    private OffsetDateTime updateTime;

    private String operator;

}
