/*
 * Tests TenantMapper's conversions among ObTenantEntity, Tenant, TenantInfo and the
 * parameter-change model. The entity's semicolon-separated zone text reaches TenantInfo as a
 * rendered list, while TenantInfo's zone text goes back into the entity unchanged and is split
 * again when read. The cluster id travels through the nested cluster on one side and as a plain id
 * on the other, and each method maps null to null.
 */
package com.veldevel.ocp.obops.cluster.util;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantParameterChangeEntity;
import com.veldevel.ocp.core.test.helper.RandomGenerator;
import com.veldevel.ocp.obops.tenant.model.Tenant;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;

import org.junit.jupiter.api.Test;

class TenantMapperTest {

    private final TenantMapper mapper = TenantMapper.INSTANCE;

    @Test
    void entityZoneListBecomesTextAndTextIsStoredAsIs() {
        ObTenantEntity entity = RandomGenerator.nextObject(ObTenantEntity.class);
        // Entity zone text "z1;z2" shows up in TenantInfo as "[z1, z2]", the printed form of the
        // parsed list.
        entity.setZoneListStr("z1;z2");
        entity.setObCluster(ObClusterEntity.builder().id(9L).build());
        TenantInfo info = mapper.tenantEntityToTenantInfo(entity);
        assertThat(info).extracting("zoneList", "clusterId").containsExactly("[z1, z2]", 9L);

        // Going back, the string "z1;z3" is stored as given and reads out as the list z1, z3.
        info.setZoneList("z1;z3");
        ObTenantEntity back = mapper.tenantInfoToEntity(info);
        assertThat(back.getZoneList()).containsExactly("z1", "z3");
        assertThat(back.getClusterId()).isEqualTo(9L);
        // All other fields must survive the round trip; the zone text, the nested cluster and the
        // two service-name fields are left out of the comparison.
        assertThat(back).usingRecursiveComparison()
                .ignoringFields("zoneListStr", "obCluster", "serviceName", "serviceNameStatus").isEqualTo(entity);
    }

    @Test
    void tenantAndParameterChangeCopyEveryField() {
        Tenant tenant = RandomGenerator.nextObject(Tenant.class);
        // The recursive comparison walks the Tenant's fields, so each of them must appear with the
        // same value on the TenantInfo.
        assertThat(tenant).usingRecursiveComparison().isEqualTo(mapper.tenantToTenantInfo(tenant));
        ObTenantParameterChangeEntity change = RandomGenerator.nextObject(ObTenantParameterChangeEntity.class);
        assertThat(mapper.toTenantParameterChange(change)).usingRecursiveComparison().isEqualTo(change);
    }

    @Test
    void nullMapsToNull() {
        assertThat(mapper.toTenantParameterChange(null)).isNull();
        assertThat(mapper.tenantToTenantInfo(null)).isNull();
        assertThat(mapper.tenantInfoToEntity(null)).isNull();
        assertThat(mapper.tenantEntityToTenantInfo(null)).isNull();
    }
}
