/*
 * Lombok data holder for one zone: its identity, location, package OS, three status enums, owning
 * cluster ids and its servers. The servers list starts as an empty ArrayList, not null, while
 * serverCount is a separate boxed field that nothing here keeps equal to servers.size().
 */
package com.veldevel.ocp.obops.common.model;

import com.veldevel.ocp.core.constant.ob.cluster.ObZoneInnerStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class Zone {

    private Long id;

    private String name;

    private Long idcId;

    private String architecture;

    private String packageOperatingSystem;

    private ObZoneStatus status;

    private ObZoneInnerStatus innerStatus;

    private ObCompactionStatus compactionStatus;

    private Long clusterId;

    private Long obClusterId;

    private Integer serverCount;

    private List<Server> servers = new ArrayList<>();

    private OffsetDateTime createTime;

    private OffsetDateTime updateTime;

}
