/*
 * Tests how ObParameterInfo reports its version: major, minor and patch joined with dots until a
 * full ObVersion is set, whose complete string, build suffix included, then takes over.
 */
package com.veldevel.ocp.obops.parameter.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.version.ob.ObVersion;

import org.junit.jupiter.api.Test;

class ObParameterInfoTest {

    @Test
    void versionIsTheFullVersionOrBuiltFromItsParts() {
        ObParameterInfo info = new ObParameterInfo();
        info.setObVersionMajor(3);
        info.setObVersionMinor(2);
        info.setObVersionPatch(4);

        assertThat(info.getVersion()).isEqualTo("3.2.4");
        info.setObVersion(new ObVersion("4.2.1.0-100000102023092807"));
        assertThat(info.getVersion()).isEqualTo("4.2.1.0-100000102023092807");
    }
}
