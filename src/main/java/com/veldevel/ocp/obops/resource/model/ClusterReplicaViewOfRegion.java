/*
 * One region in the replica view, holding the region name and its zones' replica details, with
 * Lombok-generated accessors, builder and constructors.
 */
package com.veldevel.ocp.obops.resource.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ClusterReplicaViewOfRegion {
    private String obRegionName;
    private List<ClusterReplicaViewOfZone> zoneInfos;
}
