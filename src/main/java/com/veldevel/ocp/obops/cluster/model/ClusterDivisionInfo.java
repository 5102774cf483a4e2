/*
 * Plain holder for a split count and three string-to-long maps; Lombok generates its accessors,
 * equality, a builder, and both empty and all-field constructors.
 */
package com.veldevel.ocp.obops.cluster.model;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ClusterDivisionInfo {

    private int splitNum;

    private Map<String, Long> autoTableTypeMap;

    private Map<String, Long> autoTableStoreMap;

    private Map<String, Long> autoTablePartTypeMap;
}
