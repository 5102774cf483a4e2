/*
 * Checks merging of startup parameter sets, and their comma-joined context string form, which
 * parses back into the same name-to-value map.
 */
package com.veldevel.ocp.obops.cluster.param;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.obops.parameter.param.ObParameterParam;

import java.util.Map;

import org.junit.jupiter.api.Test;

class ObStartupParametersTest {

    @Test
    void mergeLetsTheOtherParametersWin() {
        ObStartupParameters base = ObStartupParameters.of(param("memory_limit", "8G"), param("cpu_count", "4"));
        // cpu_count is 4 in base and 8 in the argument. The merged map takes 8 and adds a, while
        // base still holds 4, so merge returns a new set.
        ObStartupParameters merged = base.merge(ObStartupParameters.of(param("cpu_count", "8"), param("a", "1")));
        assertThat(merged.toMap()).isEqualTo(Map.of("memory_limit", "8G", "cpu_count", "8", "a", "1"));
        assertThat(base.toMap()).containsEntry("cpu_count", "4");
    }

    @Test
    void contextStringRoundTrips() {
        ObStartupParameters params = ObStartupParameters.of(param("cpu_count", "8"), param("datafile", "a=b"));
        // The value a=b keeps its inner equals sign in the string and still round-trips, so
        // parsing does not split a value at that sign.
        assertThat(params.toContextString()).isEqualTo("cpu_count=8,datafile=a=b");
        assertThat(ObStartupParameters.fromContextString(params.toContextString()).toMap())
                .isEqualTo(params.toMap());
        // An empty string and a null map both give an empty set rather than null.
        assertThat(ObStartupParameters.fromContextString("")).isEmpty();
        assertThat(ObStartupParameters.fromMap(null)).isEmpty();
    }

    private static ObParameterParam param(String name, String value) {
        ObParameterParam param = new ObParameterParam();
        param.setName(name);
        param.setValue(value);
        return param;
    }
}
