/*
 * Flat summary of a cluster: its own columns plus its VPC's id and name and a tenant count, with
 * no child collections or object references.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterOrigin;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObSyncStatus;

import java.time.OffsetDateTime;

import lombok.Data;

@Data
public class ObClusterOverview {

    private Long id;

    private OffsetDateTime createTime;

    private String creator;

    private String name;

    private Long vpcId;

    private String vpcName;

    private Long obClusterId;

    private String obVersion;

    private ObClusterStatus status;

    private ObClusterOrigin origin;

    private ObClusterType type;

    /**
     * A syncStatus of DISABLED_WITH_READ_ONLY marks the cluster read-only.
     */
    private ObSyncStatus syncStatus;

    private Long tenantCount;

    private ClusterMode clusterMode;

    private String packageOperatingSystem;

    private LoadType loadType;

    private Long logServiceClusterId;

    /**
     * Parse with RootServerInfo.fromRootserverJson, which returns an empty object for null or
     * malformed text.
     */
    private String rootserverJson;

    private String attributesJson;

}
