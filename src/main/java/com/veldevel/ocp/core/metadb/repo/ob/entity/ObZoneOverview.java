/*
 * Holds a zone's overview as a Lombok @Data bean: its id and name, cluster and idc ids,
 * architecture, package operating system, two status enums and a server count.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.cluster.ObZoneInnerStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;

import lombok.Data;

@Data
public class ObZoneOverview {

    private Long id;

    private String name;

    private Long clusterId;

    private Long idcId;

    private String architecture;

    private String packageOperatingSystem;

    private ObZoneStatus status;

    private ObZoneInnerStatus innerStatus;

    private Long serverCount;

}
