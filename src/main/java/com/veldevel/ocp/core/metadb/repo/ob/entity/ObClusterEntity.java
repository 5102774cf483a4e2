/*
 * Metadata record of one managed cluster, with its zones, servers and tenants, and its VPC,
 * certificate group and arbitration service. Each child links back through ObZoneEntity.cluster,
 * ObServerEntity.cluster or ObTenantEntity.obCluster, and the child excludes that link from
 * toString and equals. This class's @Data does include the three child lists. Builder defaults
 * keep the map and lists non-null.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterOrigin;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObSyncStatus;
import com.veldevel.ocp.core.metadb.repo.arbitration.ArbitrationServiceEntity;
import com.veldevel.ocp.core.metadb.repo.certificate.CertificateGroupEntity;
import com.veldevel.ocp.core.metadb.repo.compute.host.entity.VpcEntity;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ObClusterEntity {

    private Long id;

    private OffsetDateTime createTime;

    private OffsetDateTime updateTime;

    private String creator;

    private String name;

    private String obVersion;

    private Long obClusterId;

    private ObClusterType type;

    private ObClusterStatus status;

    private ObClusterOrigin origin;

    /**
     * DISABLED_WITH_READ_ONLY makes syncStatus.isReadOnly() true for this cluster.
     */
    private ObSyncStatus syncStatus;

    private ObCompactionStatus compactionStatus;

    /**
     * Kept as a plain string, not as the Architecture enum.
     */
    private String architecture;

    private LoadType loadType;

    private ClusterMode clusterMode;

    private String packageOperatingSystem;

    private OffsetDateTime obStartTime;

    private Long credentialId;

    private Long logServiceClusterId;

    /**
     * Raw JSON. RootServerInfo.fromRootserverJson turns it into an object, or an empty one when
     * the string is null, blank or malformed.
     */
    private String rootserverJson;

    private String attributesJson;

    @Builder.Default
    private Map<String, String> startupParameters = new HashMap<>();

    private VpcEntity vpc;

    private CertificateGroupEntity certificateGroup;

    private ArbitrationServiceEntity arbitrationService;

    /**
     * Equality and toString of a cluster walk these lists; the children do not walk back.
     */
    @Builder.Default
    private List<ObZoneEntity> zones = new ArrayList<>();

    @Builder.Default
    private List<ObServerEntity> servers = new ArrayList<>();

    @Builder.Default
    private List<ObTenantEntity> tenants = new ArrayList<>();

}
