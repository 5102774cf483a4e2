/*
 * Tests the fake data that ObClusterDataGenerator builds for other tests, pinning its numbering
 * and names so their expectations stay valid. Overview builders number zones, IDCs, servers and
 * clusters from 1 with matching ids, and server ids and IPs carry the zone and the position within
 * it. The entity builders produce cluster, zone and server graphs with references set in both
 * directions.
 */
package com.veldevel.ocp.obops.common.test.helper;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneOverview;
import com.veldevel.ocp.core.model.host.Idc;

import java.time.OffsetDateTime;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ObClusterDataGeneratorTest {

    private final ObClusterDataGenerator generator = new ObClusterDataGenerator();

    @Test
    void overviewsAndIdcsShareTheirNumbering() {
        Map<Long, Idc> idcs = generator.idcId2IdcMap("r1", "idc", 3);
        // Zone n gets idcId n, which the map from idcId2IdcMap keys by the same id and names "idc"
        // plus n.
        assertThat(generator.zoneOverviews(3)).extracting(ObZoneOverview::getId, ObZoneOverview::getName,
                ObZoneOverview::getIdcId, z -> idcs.get(z.getIdcId()).getName())
                .containsExactly(tuple(1L, "TZ1_1", 1L, "idc1"), tuple(2L, "TZ1_2", 2L, "idc2"),
                        tuple(3L, "TZ1_3", 3L, "idc3"));
        assertThat(generator.idcName2IdcMap("r1", "idc", 2).get("idc2")).extracting("id", "regionName")
                .containsExactly(2L, "r1");
        // Server ids are zone times 1000 plus position, and IPs end with zone and position, e.g.
        // zone 2's second server is 2002 at 1.1.2.2.
        assertThat(generator.serverOverviews(2, 2)).extracting("id", "ip", "zoneName").containsExactly(
                tuple(1001L, "1.1.1.1", "TZ1_1"), tuple(1002L, "1.1.1.2", "TZ1_1"), tuple(2001L, "1.1.2.1", "TZ1_2"),
                tuple(2002L, "1.1.2.2", "TZ1_2"));
        // The third cluster has id 3, name TC1_3, obClusterId 103 and version 2.0.3, each carrying
        // its index.
        assertThat(generator.clusterOverviews(3).get(2)).extracting("id", "name", "obClusterId", "obVersion",
                "createTime").containsExactly(3L, "TC1_3", 103L, "2.0.3", OffsetDateTime.parse("2020-03-13T00:00:03Z"));
        // Standby overviews copy the base cluster's name and number their ids from 1000.
        assertThat(generator.standbyClusterOverviews(generator.clusterOverview(), 2))
                .extracting("id", "obClusterId", "name", "type")
                .containsExactly(tuple(1000L, 101000L, "TC1_1", ObClusterType.STANDBY),
                        tuple(1001L, 101001L, "TC1_1", ObClusterType.STANDBY));
    }

    @Test
    void entityGraphsAreLinkedBothWays() {
        // Two clusters, each with two zones of three servers; index 1 picks the second cluster.
        ObClusterEntity cluster = generator.clustersWithZoneAndServer(2, 2, 3).get(1);
        assertThat(cluster.getName()).isEqualTo("TC1_2");
        assertThat(cluster.getVpc()).extracting("id", "name").containsExactly(1L, "vpc1");
        assertThat(cluster.getZones()).extracting("name", "idcId").containsExactly(tuple("zone1", 1L),
                tuple("zone2", 2L));
        // Every server links back to its zone and cluster, and each zone's servers also appear in
        // the cluster's flat server list.
        assertThat(cluster.getZones()).allSatisfy(zone -> assertThat(zone.getServers()).hasSize(3)
                .allMatch(s -> s.getZone() == zone && s.getCluster() == cluster && zone.getCluster() == cluster)
                .isSubsetOf(cluster.getServers()));
        // Only the first of the six servers carries a root service.
        assertThat(cluster.getServers()).extracting(ObServerEntity::getWithRootserver)
                .containsExactly(true, false, false, false, false, false);
        // The graph links objects both ways, so this check also shows toString completes without
        // looping through the back references.
        assertThat(cluster.toString()).contains("101.2.3.20");

        ObServerEntity server = generator.serverWithClusterAndZone("10.0.0.9");
        // A single server gets its own zone and cluster, each holding only it, and the zone and
        // the server point at the same cluster object.
        assertThat(server.getZone().getServers()).containsExactly(server);
        assertThat(server.getCluster().getZones()).containsExactly(server.getZone());
        assertThat(server.getZone().getCluster()).isSameAs(server.getCluster());
    }
}
