/*
 * Cluster entry returned by getUsingClusterList, with Lombok-generated accessors, builder and
 * constructors.
 */
package com.veldevel.ocp.obops.sqlaudit.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class SqlAuditClusterInfo {

    private Long clusterId;
    /**
     * A second cluster identifier held alongside clusterId.
     */
    private Long obClusterId;
    private String clusterName;
}
