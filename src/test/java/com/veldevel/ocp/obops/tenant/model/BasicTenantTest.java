/*
 * Checks the two BasicTenant factories: fromTenantInfo reads service name and status out of the
 * nested service-name info and the id out of the OCP cluster view, while fromTenantOverview copies
 * tenant and cluster ids and leaves cluster-derived fields null when no cluster is passed.
 */
package com.veldevel.ocp.obops.tenant.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.common.OcpClusterView;
import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantOverview;

import org.junit.jupiter.api.Test;

class BasicTenantTest {

    @Test
    void fromTenantInfoUnwrapsServiceNameAndOcpCluster() {
        OcpClusterView ocpCluster = new OcpClusterView();
        ocpCluster.setId(5L);
        TenantInfo info = new TenantInfo();
        info.setId(4L);
        info.setName("t4");
        info.setClusterName("c1");
        info.setServiceNameInfo(new TenantServiceNameInfo("srv4", ServiceNameStatus.STOPPED, null));
        info.setOcpClusterView(ocpCluster);

        // ocpClusterId 5 is read from the nested view, and the view itself is kept in ocpCluster.
        assertThat(BasicTenant.fromTenantInfo(info))
                .extracting("tenantId", "tenantName", "clusterName", "serviceName", "serviceNameStatus", "ocpClusterId",
                        "ocpCluster")
                .containsExactly(4L, "t4", "c1", "srv4", ServiceNameStatus.STOPPED, 5L, ocpCluster);
        // An empty TenantInfo has neither nested object, and both derived fields are expected to
        // be null instead of an exception.
        assertThat(BasicTenant.fromTenantInfo(new TenantInfo()))
                .extracting("serviceName", "ocpClusterId").containsOnlyNulls();
    }

    @Test
    void fromTenantOverviewWithoutClusterLeavesClusterFieldsEmpty() {
        ObTenantOverview overview = new ObTenantOverview();
        overview.setId(2L);
        overview.setClusterId(8L);

        // clusterId comes from the overview itself, while clusterName and obClusterId need the
        // second argument, so they stay null here.
        assertThat(BasicTenant.fromTenantOverview(overview, null))
                .extracting("tenantId", "clusterId", "clusterName", "obClusterId").containsExactly(2L, 8L, null, null);
    }
}
