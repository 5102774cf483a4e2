/*
 * Tests CompactionMapper's conversions between driver-level compaction results, stored compaction
 * entities and the API model ClusterCompaction. Database times arrive either as a raw long or as a
 * java.sql.Timestamp, and both must come out as UTC OffsetDateTime values. The entity-to-model
 * direction copies each level's own flags and nests the zone entries, and every mapping method
 * returns null for null input.
 */
package com.veldevel.ocp.obops.cluster.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterCompactionEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneCompactionEntity;
import com.veldevel.ocp.obops.cluster.model.ClusterCompaction;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObClusterCompaction;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObZone;
import com.veldevel.ocp.obsdk.operator.stats.model.ObServerCompaction;

import java.sql.Timestamp;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompactionMapperTest {

    /**
     * The mapper is used through its shared INSTANCE, so the tests need no container to wire it.
     */
    private final CompactionMapper mapper = CompactionMapper.INSTANCE;

    @Test
    void databaseTimesBecomeUtc() {
        ObClusterCompaction cluster = new ObClusterCompaction();
        cluster.setFrozenVersion(5L);
        // The long is read as microseconds since the epoch: the expected value keeps all six
        // fractional digits, .123456, so no precision is lost when it becomes an OffsetDateTime.
        cluster.setFrozenTime(1_600_000_000_123_456L);
        assertThat(mapper.toClusterCompactionEntity(cluster)).extracting("frozenVersion", "frozenTime")
                .containsExactly(5L, OffsetDateTime.parse("2020-09-13T12:26:40.123456Z"));

        ObServerCompaction server = new ObServerCompaction();
        server.setStartTime(Timestamp.from(Instant.parse("2020-09-13T12:00:00Z")));
        // The Timestamp maps to the same instant at offset Z, and the unset endTime stays null
        // instead of failing.
        assertThat(mapper.toObServerCompactionEntity(server)).extracting("startTime", "endTime")
                .containsExactly(OffsetDateTime.parse("2020-09-13T12:00:00Z"), null);
    }

    @Test
    void entitiesBecomeApiModels() {
        ObZoneCompactionEntity zone = new ObZoneCompactionEntity();
        zone.setZoneName("z1");
        zone.setCompactionTimeout(true);
        ObClusterCompactionEntity entity = new ObClusterCompactionEntity();
        entity.setCompactionError(true);
        entity.setZones(List.of(zone));
        ClusterCompaction compaction = mapper.toObClusterCompaction(entity);
        // compactionTimeout stays false although the only zone has it true, so the cluster flag is
        // not derived from its zones.
        assertThat(compaction).extracting("compactionError", "compactionTimeout").containsExactly(true, false);
        assertThat(compaction.getZones()).extracting("zoneName", "compactionTimeout")
                .containsExactly(tuple("z1", true));
        // An ObZone with no fields set still yields an entity object rather than null.
        assertThat(mapper.toObZoneCompactionEntity(new ObZone())).isNotNull();
    }

    @Test
    void nullMapsToNull() {
        assertThat(mapper.toClusterCompactionEntity(null)).isNull();
        assertThat(mapper.toObZoneCompactionEntity(null)).isNull();
        assertThat(mapper.toZoneCompaction(null)).isNull();
        assertThat(mapper.toObServerCompactionEntity(null)).isNull();
        assertThat(mapper.toObClusterCompaction(null)).isNull();
    }
}
