/*
 * Holds a point-in-time view of unit distribution: a timestamp plus per-unit and per-server
 * resource statistics, with Lombok-generated accessors, equality and toString.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.obops.resource.model.ClusterUnitViewOfUnit;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

@Data
public class UnitDistributeSnapshot {
    private OffsetDateTime dateTime;
    private List<ClusterUnitViewOfUnit> unitResourceStatsList;
    private List<ServerResourceStats> serverResourceStatsList;
}
