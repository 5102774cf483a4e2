/*
 * Checks that PrimaryClusterInfo.fromEntity copies the OB cluster id, the VPC id and name, and the
 * root server JSON from a generated cluster entity.
 */
package com.veldevel.ocp.obops.cluster.param;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.obops.common.test.helper.ObClusterDataGenerator;

import org.junit.jupiter.api.Test;

class PrimaryClusterInfoTest {

    @Test
    void fromEntityTakesVpcAndRootServers() {
        // The generator is relied on to give this entity OB cluster id 1 and VPC 1 named vpc1. The
        // root server JSON is compared against the entity's own value.
        ObClusterEntity entity = new ObClusterDataGenerator().clusterWithZoneAndServer("c1", 1, 1);
        PrimaryClusterInfo info = PrimaryClusterInfo.fromEntity(entity);
        assertThat(info).extracting("obClusterId", "vpcId", "vpcName", "rootserverJson")
                .containsExactly(1L, 1L, "vpc1", entity.getRootserverJson());
    }
}
