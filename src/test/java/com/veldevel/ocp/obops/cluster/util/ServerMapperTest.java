/*
 * Checks that ServerMapper converts a stored ObServerEntity to the Server model and back without
 * losing any compared field, and that each mapping returns null for null input.
 */
package com.veldevel.ocp.obops.cluster.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.test.helper.RandomGenerator;

import org.junit.jupiter.api.Test;

class ServerMapperTest {

    private final ServerMapper mapper = ServerMapper.INSTANCE;

    @Test
    void entityToServerAndBackKeepsEveryStoredField() {
        ObServerEntity entity = RandomGenerator.nextObject(ObServerEntity.class);
        // The id is cleared before the round trip; with it empty, the entity that comes back must
        // equal the original across all the other fields filled at random.
        entity.setObServerId(null);
        assertThat(mapper.serverToEntity(mapper.obServerEntityToServer(entity))).isEqualTo(entity);
    }

    @Test
    void nullMapsToNull() {
        assertThat(mapper.overviewToServer(null)).isNull();
        assertThat(mapper.serverToEntity(null)).isNull();
        assertThat(mapper.obServerEntityToServer(null)).isNull();
    }
}
