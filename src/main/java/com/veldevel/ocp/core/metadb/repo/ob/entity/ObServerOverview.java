/*
 * Flat summary of a server. It has the server's own columns with clusterId and zoneName in place
 * of cluster and zone objects, so it carries no links to walk.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServerInnerStatus;

import lombok.Data;

@Data
public class ObServerOverview {

    private Long id;

    private String ip;

    private Integer port;

    private Integer sqlPort;

    private String runUser;

    private String runPath;

    private String installPath;

    private String version;

    private ObServerStatus status;

    private ObServerInnerStatus innerStatus;

    private Long clusterId;

    private String zoneName;

    private Long hostId;

}
