/*
 * Metadata record of one server on a host: address and ports, install and run paths, run user and
 * version. It also holds the server id, rootserver flag, status and times, with references to its
 * cluster and zone.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServerInnerStatus;

import java.time.OffsetDateTime;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ObServerEntity {

    private Long id;

    private OffsetDateTime updateTime;

    private String ip;

    private Integer port;

    private Integer sqlPort;

    private String installPath;

    private String runPath;

    private String runUser;

    private String version;

    private Long hostId;

    private Long obServerId;

    private Boolean withRootserver;

    private ObServerStatus status;

    private ObServerInnerStatus innerStatus;

    private OffsetDateTime startTime;

    private OffsetDateTime stopTime;

    /**
     * Both references are excluded from toString and equals/hashCode. ObClusterEntity.servers and
     * ObZoneEntity.servers include this entity, so keeping them would loop.
     */
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private ObClusterEntity cluster;

    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private ObZoneEntity zone;

}
