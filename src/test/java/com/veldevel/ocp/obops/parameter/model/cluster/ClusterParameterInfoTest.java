/*
 * Tests ClusterParameterInfo, the cluster-level view of one parameter, built either from its
 * ObParameterInfo metadata or from just a name with no metadata.
 */
package com.veldevel.ocp.obops.parameter.model.cluster;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.constant.ob.cluster.ClusterParameterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObParameterType;
import com.veldevel.ocp.obops.parameter.model.ObParameterInfo;
import com.veldevel.ocp.obsdk.operator.parameter.model.ObParameterScope;

import org.junit.jupiter.api.Test;

class ClusterParameterInfoTest {

    @Test
    void viewIsBuiltFromTheMetadata() {
        ObParameterInfo entity = new ObParameterInfo();
        entity.setName("enable_sql_audit");
        entity.setObVersionMajor(4);
        entity.setObVersionMinor(2);
        entity.setObVersionPatch(1);
        entity.setScope(ObParameterScope.TENANT);
        entity.setType(ObParameterType.BOOL);
        entity.setDefaultValue("1");
        entity.setNeedRestart(false);

        ClusterParameterInfo info = new ClusterParameterInfo(entity);

        // The version comes from the parts, the TENANT scope maps to OB_TENANT_PARAMETER, the type
        // keeps the metadata name BOOL while the range is an enum, and default 1 becomes TRUE
        // through the value factory.
        assertThat(info).extracting("name", "version", "parameterType", "type", "defaultValue", "needRestart")
                .containsExactly("enable_sql_audit", "4.2.1", ClusterParameterType.OB_TENANT_PARAMETER, "BOOL",
                        "TRUE", false);
        assertThat(info.getValueRange().getAllowedValues()).isEqualTo("TRUE,FALSE");
    }

    @Test
    void unknownParameterKeepsOnlyItsName() {
        // With null metadata only the name is set; the parameter type and value range stay null
        // instead of failing.
        ClusterParameterInfo info = new ClusterParameterInfo("_no_such_parameter", null);

        assertThat(info).extracting("name", "parameterType", "valueRange")
                .containsExactly("_no_such_parameter", null, null);
    }
}
