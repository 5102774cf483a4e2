/*
 * Checks that spreadOut splits a multi-host check param into one param per host id, each keeping
 * the shared log and data dirs. Also checks that a failed result records the host id, the IP and a
 * false success flag.
 */
package com.veldevel.ocp.obops.cluster.param;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.obops.cluster.model.CheckServerResourceResult;

import java.util.List;

import org.junit.jupiter.api.Test;

class CheckServerResourceParamTest {

    @Test
    void spreadOutGivesOneParamPerHostAndEachCanFail() {
        assertThat(new CheckServerResourceParam(List.of(1L, 2L), "/log", "/data").spreadOut())
                .extracting("hostIdList", "logDir", "dataDir")
                .containsExactly(tuple(List.of(1L), "/log", "/data"), tuple(List.of(2L), "/log", "/data"));
        // A param made with the no-argument constructor spreads out to an empty list.
        assertThat(new CheckServerResourceParam().spreadOut()).isEmpty();
        assertThat(CheckServerResourceResult.failedResult(2L, "10.0.0.2"))
                .extracting("hostId", "hostIp", "checkSuccess").containsExactly(2L, "10.0.0.2", false);
    }
}
