/*
 * Tests Server: building it from a server overview and deriving its host:port address.
 */
package com.veldevel.ocp.obops.common.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.obops.common.test.helper.ObClusterDataGenerator;

import org.junit.jupiter.api.Test;

class ServerTest {

    @Test
    void fromOverviewKeepsZoneAndGivesAddress() {
        assertThat(Server.fromOverview(new ObClusterDataGenerator().serverOverviews(2, 3).get(5)))
                .extracting("id", "zoneName", "address").containsExactly(2003L, "TZ1_2", "1.1.2.3:2882");
    }

    @Test
    void addressBracketsIpv6AndNeedsIpAndPort() {
        Server server = new Server();
        server.setIp("fe80::1");
        // With only the IP set the address is null; both IP and port are needed, and an IPv6 IP is
        // wrapped in brackets before the port.
        assertThat(server.getAddress()).isNull();
        server.setPort(2882);
        assertThat(server.getAddress()).isEqualTo("[fe80::1]:2882");
        server.setIp(null);
        assertThat(server.getAddress()).isNull();
    }
}
