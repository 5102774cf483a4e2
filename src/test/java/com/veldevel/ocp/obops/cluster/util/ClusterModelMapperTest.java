/*
 * Checks the static ClusterModelMapper in four areas. It converts a generated cluster entity graph
 * to a Cluster DTO and back, turns raw OB zone and server rows into entities, builds and parses
 * root server JSON, and works out the minimum build version over all servers. The generated
 * cluster c1 is relied on for VPC vpc1, OB cluster id 1, version 2.2.60 and the server IPs checked
 * below.
 */
package com.veldevel.ocp.obops.cluster.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.model.ob.RootServer;
import com.veldevel.ocp.obops.cluster.model.Cluster;
import com.veldevel.ocp.obops.common.model.Zone;
import com.veldevel.ocp.obops.common.test.helper.ObClusterDataGenerator;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServer;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServerInnerStatus;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObZone;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.Instant;
import java.util.List;

import org.junit.jupiter.api.Test;

class ClusterModelMapperTest {

    private final ObClusterDataGenerator generator = new ObClusterDataGenerator();

    @Test
    void entityGraphToDtoGraphAndBack() {
        // Two zones with two servers each. Tenants with OB ids 0 and 1002 are added to the
        // entity's own list.
        ObClusterEntity entity = generator.clusterWithZoneAndServer("c1", 2, 2);
        entity.getTenants().addAll(List.of(tenant(0L), tenant(1002L)));
        entity.getCertificateGroup().setId(4L);
        Cluster dto = ClusterModelMapper.toDto(entity);
        assertThat(dto).extracting("vpcName", "certificateGroup.id", "certificateGroup.isExpired")
                .containsExactly("vpc1", 4L, false);
        assertThat(dto.getAttributes()).isNotNull();
        assertThat(dto.getRootServers()).extracting(RootServer::getAddress).containsExactly("192.168.0.1:2882");
        assertThat(dto.getZones()).extracting(Zone::getName, Zone::getClusterId, Zone::getObClusterId,
                z -> z.getServers().get(1).getZoneName())
                .containsExactly(tuple("zone1", entity.getId(), 1L, "zone1"), tuple("zone2", entity.getId(), 1L,
                        "zone2"));
        // The tenant with OB id 0 comes back with null while 1002 is kept. Each tenant takes the
        // cluster name, type and version from its cluster.
        assertThat(dto.getTenants()).extracting("obTenantId", "clusterName", "clusterType", "obVersion")
                .containsExactly(tuple(null, "c1", ObClusterType.PRIMARY, "2.2.60"),
                        tuple(1002L, "c1", ObClusterType.PRIMARY, "2.2.60"));

        // Mapping back must rebuild the flat list of four servers in the order shown, and point
        // each zone and each tenant at the new entity by reference.
        ObClusterEntity back = ClusterModelMapper.toEntity(dto);
        assertThat(back.getVpc().getName()).isEqualTo("vpc1");
        assertThat(back.getServers()).extracting(ObServerEntity::getIp)
                .containsExactly("101.1.1.20", "101.1.2.20", "101.2.1.20", "101.2.2.20");
        assertThat(back.getZones()).hasSize(2).allMatch(z -> z.getCluster() == back);
        assertThat(back.getTenants()).hasSize(2).allMatch(t -> t.getObCluster() == back);
    }

    @Test
    void obRowsBecomeEntities() {
        ObZone zone = new ObZone();
        zone.setStatus("active");
        zone.setMergeStatus("idle");
        // Lowercase active and idle map to RUNNING and IDLE. INACTIVE has no mapped zone status
        // and gives null.
        assertThat(ClusterModelMapper.toEntity(zone)).extracting("status", "compactionStatus")
                .containsExactly(ObZoneStatus.RUNNING, ObCompactionStatus.IDLE);
        zone.setStatus("INACTIVE");
        assertThat(ClusterModelMapper.toEntity(zone).getStatus()).isNull();

        ObServer server = new ObServer();
        server.setId(3L);
        server.setInnerPort(2881);
        server.setStatus("active");
        // The start time is read as microseconds since the epoch, so 1_600_000_000_000_001 becomes
        // 1600000000 seconds plus 1 microsecond. The inner port is expected as sqlPort, and the
        // stop time stays null.
        server.setStartServiceTime(1_600_000_000_000_001L);
        ObServerEntity entity = ClusterModelMapper.toEntity(server);
        assertThat(entity).extracting("obServerId", "sqlPort", "innerStatus", "stopTime")
                .containsExactly(3L, 2881, ObServerInnerStatus.ACTIVE, null);
        assertThat(entity.getStartTime().toInstant()).isEqualTo(Instant.parse("2020-09-13T12:26:40.000001Z"));
    }

    @Test
    void rootServerJsonRoundTrips() {
        RootServer rs = new RootServer();
        rs.setAddress("10.0.0.1:2882");
        rs.setRole("LEADER");
        rs.setSqlPort(2881);
        // Building JSON from one root server and parsing it back must give an equal server, so
        // address, role and SQL port all survive.
        String json = ClusterModelMapper.buildRootserverJson("c1", 5L, ObClusterType.PRIMARY, List.of(rs));
        assertThat(ClusterModelMapper.buildRootSeverList(json)).containsExactly(rs);
        // An empty string and truncated JSON both give an empty list from toRootSeverList.
        // buildRootSeverList returns null for an object with no RsList.
        assertThat(ClusterModelMapper.toRootSeverList("")).isEmpty();
        assertThat(ClusterModelMapper.buildRootSeverList("{}")).isNull();
        assertThat(ClusterModelMapper.toRootSeverList("{\"RsList\":")).isEmpty();
    }

    @Test
    void minimumBuildVersionOverAllServersAndNoneOnBadVersion() {
        ObClusterEntity entity = generator.clusterWithZoneAndServer("c1", 2, 1);
        // This server's build is older than the generator's 2.2.60. The minimum keeps its version
        // and build number joined by a dash and drops the rest of the string.
        entity.getServers().get(1).setVersion("2.2.50_20200423173909-30b8(Apr 23 2020 19:07:59)");
        Cluster dto = ClusterModelMapper.toDto(entity);
        // The DTO form stores the result on the DTO, while the entity form returns it.
        ClusterModelMapper.calcMinObBuildVersion(dto);
        assertThat(dto.getMinObBuildVersion()).isEqualTo("2.2.50-20200423173909");
        assertThat(ClusterModelMapper.calcMinObBuildVersion(entity)).isEqualTo("2.2.50-20200423173909");

        // One server with an unparseable version makes the whole minimum null instead of that
        // server being skipped.
        entity.getServers().get(0).setVersion("unknown");
        assertThat(ClusterModelMapper.calcMinObBuildVersion(entity)).isNull();
    }

    private static ObTenantEntity tenant(Long obTenantId) {
        ObTenantEntity tenant = new ObTenantEntity();
        tenant.setObTenantId(obTenantId);
        return tenant;
    }
}
