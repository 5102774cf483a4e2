/*
 * Exercises ClusterMapper conversions among overview rows, cluster entities, the Cluster model,
 * ClusterInfo and resource stats. Round trips use recursive comparison, leaving out fields one
 * side lacks and fields that point back up the entity graph. The last test pins the null handling
 * of each mapping method it calls.
 */
package com.veldevel.ocp.obops.cluster.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.test.helper.RandomGenerator;
import com.veldevel.ocp.obops.cluster.model.Cluster;
import com.veldevel.ocp.obops.cluster.model.ClusterInfo;
import com.veldevel.ocp.obops.common.test.helper.ObClusterDataGenerator;
import com.veldevel.ocp.obops.resource.model.ResourceStats;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ClusterMapperTest {

    /**
     * Fields that only ClusterInfo has; they are skipped when a ClusterInfo is compared with a
     * plain Cluster.
     */
    private static final String[] INFO_ONLY = {"primaryCluster", "standbyClusters",
        "oraclePrivilegeManagementSupported"};

    private final ClusterMapper mapper = ClusterMapper.INSTANCE;

    @Test
    void overviewGivesClusterInfoWithRootServersAndAttributes() {
        ObClusterOverview overview = new ObClusterDataGenerator().clusterOverview();
        overview.setTenantCount(3L);
        // The JSON holds one RsList entry whose sql_port must land in sqlPort. The tenant count
        // set as 3L is expected back as 3.
        overview.setRootserverJson("{\"RsList\":[{\"address\":\"10.0.0.1:2882\",\"sql_port\":2881}]}");
        overview.setAttributesJson("{\"installPath\":\"/home/admin\"}");
        ClusterInfo info = ClusterInfo.fromOverview(overview);
        assertThat(info).extracting("name", "tenantCount", "attributes.installPath")
                .containsExactly("TC1_1", 3, "/home/admin");
        assertThat(info.getRootServers()).extracting("address", "sqlPort")
                .containsExactly(tuple("10.0.0.1:2882", 2881));

        // A null root server JSON must give an empty list, and a blank attributes string must
        // still give a non-null attributes object.
        overview.setRootserverJson(null);
        overview.setAttributesJson(" ");
        Cluster cluster = mapper.overviewToCluster(overview);
        assertThat(cluster.getRootServers()).isEmpty();
        assertThat(cluster.getAttributes()).isNotNull();
        // fromCluster must carry over every shared field, so a Cluster and its ClusterInfo are
        // equal apart from the info-only fields.
        assertThat(ClusterInfo.fromCluster(cluster)).usingRecursiveComparison().ignoringFields(INFO_ONLY)
                .isEqualTo(cluster);
    }

    @Test
    void entityToClusterAndBackKeepsZonesServersAndStartupParameters() {
        // Random entities are linked as one zone holding one server, with the server's OB id
        // cleared, and the cluster gets a single startup parameter.
        ObClusterEntity entity = RandomGenerator.nextObject(ObClusterEntity.class);
        ObZoneEntity zone = RandomGenerator.nextObject(ObZoneEntity.class);
        ObServerEntity server = RandomGenerator.nextObject(ObServerEntity.class);
        server.setObServerId(null);
        zone.getServers().add(server);
        entity.getZones().add(zone);
        entity.setStartupParameters(Map.of("cpu_count", "8"));
        Cluster cluster = mapper.clusterEntityToCluster(entity);
        // The startup parameter map becomes an ObStartupParameters whose context string is
        // cpu_count=8.
        assertThat(cluster.getStartupParameters().toContextString()).isEqualTo("cpu_count=8");
        // Mapping back must rebuild the entity except for the fields listed here: the JSON text
        // fields, vpc, arbitration service, the flat server list, and the zone and server
        // references to their parents. These are left out of the comparison.
        assertThat(mapper.clusterToEntity(cluster)).usingRecursiveComparison()
                .ignoringFields("rootserverJson", "attributesJson", "vpc", "arbitrationService", "servers",
                        "zones.cluster", "zones.servers.cluster", "zones.servers.zone")
                .isEqualTo(entity);
        assertThat(mapper.clusterEntityToClusterInfo(entity)).usingRecursiveComparison().ignoringFields(INFO_ONLY)
                .isEqualTo(cluster);
    }

    @Test
    void serverStatsCopyToClusterStats() {
        ServerResourceStats stats = RandomGenerator.nextObject(ServerResourceStats.class);
        // Both sides go through JSON into ResourceStats, so only that type's fields are compared.
        // The null-field check requires every one of them to be filled.
        assertThat(JsonUtils.convert(mapper.fromServerResourceStats(stats), ResourceStats.class))
                .isEqualTo(JsonUtils.convert(stats, ResourceStats.class)).hasNoNullFieldsOrProperties();
    }

    @Test
    void nullMapsToNullAndNullListToMutableEmptyList() {
        assertThat(mapper.overviewToCluster(null)).isNull();
        assertThat(mapper.overviewToClusterInfo(null)).isNull();
        assertThat(mapper.clusterToClusterInfo(null)).isNull();
        assertThat(mapper.clusterEntityToClusterInfo(null)).isNull();
        assertThat(mapper.clusterToEntity(null)).isNull();
        assertThat(mapper.clusterEntityToCluster(null)).isNull();
        assertThat(mapper.fromServerResourceStats(null)).isNull();
        // map on a null list gives an empty list, and a fresh result accepts add, so it must be a
        // mutable list.
        assertThat(mapper.map(null, Object::toString)).isEmpty();
        mapper.map(null, Object::toString).add("x");
    }
}
