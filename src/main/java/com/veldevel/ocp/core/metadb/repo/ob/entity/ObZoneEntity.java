/*
 * Metadata record of one zone in a cluster: idcId, architecture and package OS, status, inner and
 * compaction state, and its servers.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.cluster.ObZoneInnerStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
public class ObZoneEntity {

    private Long id;

    private OffsetDateTime createTime;

    private OffsetDateTime updateTime;

    private String name;

    private Long idcId;

    private String architecture;

    private String packageOperatingSystem;

    private ObZoneStatus status;

    private ObZoneInnerStatus innerStatus;

    private ObCompactionStatus compactionStatus;

    /**
     * Excluded from toString and equals/hashCode because ObClusterEntity.zones includes this zone.
     */
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private ObClusterEntity cluster;

    /**
     * Starts empty; each ObServerEntity.zone links back and is excluded there, so equality does
     * not cycle.
     */
    private List<ObServerEntity> servers = new ArrayList<>();

}
