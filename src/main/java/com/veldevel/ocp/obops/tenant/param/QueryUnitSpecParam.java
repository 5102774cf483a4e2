/*
 * Holds optional filters for querying unit specs by name, spec types, cluster and storage
 * architecture; with no no-arg constructor, instances come from the builder.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.core.constant.ob.tenant.UnitSpecType;

import java.util.List;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
public class QueryUnitSpecParam {

    private String name;
    private List<UnitSpecType> typeList;
    private Long clusterId;
    private String storageArchitecture;

}
