/*
 * Holds a resource pool's identity, unit count, unit configuration and zones, with Lombok
 * generating accessors, equality, constructors and a copy-capable builder.
 */
package com.veldevel.ocp.obops.tenant.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(toBuilder = true)
public class ResourcePool {

    private Long id;
    private String name;
    private Long unitCount;
    private UnitConfig unitConfig;
    /**
     * toBuilder copies this reference rather than the list, so copies share one list unless it is
     * replaced.
     */
    private List<String> zoneList;

}
