/*
 * Checks version matching for a parameter template config that lists one exact version and one
 * tilde range. The two ends of the range count as inside.
 */
package com.veldevel.ocp.obops.cluster.model;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class ParameterTemplateObVersionConfigTest {

    private final ParameterTemplateObVersionConfig config =
            new ParameterTemplateObVersionConfig(List.of("3.1.4", "4.2.0.0~4.2.5.0"), "oltp");

    @ParameterizedTest
    @CsvSource({"3.1.4, true", "3.1.5, false", "4.1.9.9, false", "4.2.0.0, true", "4.2.3.1, true",
        "4.2.5.0, true", "4.2.5.1, false"})
    void matchesExactVersionOrInclusiveRange(String version, boolean expected) {
        assertThat(config.isMatchByVersion(version)).isEqualTo(expected);
    }

    @Test
    void noCurrentVersionOrHalfRangeNeverMatches() {
        assertThat(config.isMatchByVersion("")).isFalse();
        // A range with no upper end matches nothing, not even its lower bound, and an empty
        // current version never matches.
        assertThat(new ParameterTemplateObVersionConfig(List.of("4.2.0.0~"), "oltp").isMatchByVersion("4.2.0.0"))
                .isFalse();
    }
}
