/*
 * Tests ZoneMapper: a zone overview becomes a Zone tied to its cluster, a zone entity survives the
 * trip to Zone and back with its servers, and server resource stats copy into zone stats. Each
 * method maps null to null.
 */
package com.veldevel.ocp.obops.cluster.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.test.helper.RandomGenerator;
import com.veldevel.ocp.obops.common.test.helper.ObClusterDataGenerator;
import com.veldevel.ocp.obops.resource.model.ResourceStats;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;

import org.junit.jupiter.api.Test;

class ZoneMapperTest {

    private final ZoneMapper mapper = ZoneMapper.INSTANCE;

    @Test
    void overviewGivesZoneOfItsCluster() {
        // zoneOverviews(7L, 2) builds two overviews for cluster 7; index 1 is the second zone,
        // TZ1_2, which the generator gives a single server.
        assertThat(mapper.overviewToZone(new ObClusterDataGenerator().zoneOverviews(7L, 2).get(1)))
                .extracting("clusterId", "name", "serverCount").containsExactly(7L, "TZ1_2", 1);
    }

    @Test
    void entityToZoneAndBackKeepsServers() {
        ObZoneEntity entity = RandomGenerator.nextObject(ObZoneEntity.class);
        ObServerEntity server = RandomGenerator.nextObject(ObServerEntity.class);
        // The added server has its id cleared, so the round-trip equality covers its other random
        // fields.
        server.setObServerId(null);
        entity.getServers().add(server);
        assertThat(mapper.zoneToEntity(mapper.zoneEntityToZone(entity))).isEqualTo(entity);
    }

    @Test
    void serverStatsCopyToZoneStats() {
        ServerResourceStats stats = RandomGenerator.nextObject(ServerResourceStats.class);
        // Both sides go through JSON into ResourceStats so they are compared as the same type; the
        // no-null check then shows every ResourceStats field received a value.
        assertThat(JsonUtils.convert(mapper.serverStatsToZoneStats(stats), ResourceStats.class))
                .isEqualTo(JsonUtils.convert(stats, ResourceStats.class)).hasNoNullFieldsOrProperties();
    }

    @Test
    void nullMapsToNull() {
        assertThat(mapper.overviewToZone(null)).isNull();
        assertThat(mapper.zoneToEntity(null)).isNull();
        assertThat(mapper.zoneEntityToZone(null)).isNull();
        assertThat(mapper.serverStatsToZoneStats(null)).isNull();
    }
}
