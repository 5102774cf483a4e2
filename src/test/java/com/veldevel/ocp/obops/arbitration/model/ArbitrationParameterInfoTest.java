/*
 * Builds ArbitrationParameterInfo from a BOOL ArbitrationParameterEntity and checks which fields
 * the view copies and how it normalizes them.
 */
package com.veldevel.ocp.obops.arbitration.model;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.constant.ob.cluster.ObParameterType;
import com.veldevel.ocp.core.metadb.repo.arbitration.ArbitrationParameterEntity;

import org.junit.jupiter.api.Test;

class ArbitrationParameterInfoTest {

    @Test
    void viewIsBuiltFromTheEntity() {
        ArbitrationParameterEntity entity = new ArbitrationParameterEntity();
        entity.setId(3L);
        entity.setVersion("4.2.1.0");
        entity.setType(ObParameterType.BOOL);
        entity.setDefaultValue("true");
        // The default is lower-case and the recommendation upper-case; the view reports TRUE and
        // FALSE, so BOOL values come back upper-cased either way.
        entity.setRecommendValue("FALSE");

        ArbitrationParameterInfo info = new ArbitrationParameterInfo(entity);

        assertThat(info).extracting("id", "version", "defaultValue", "recommendValue")
                .containsExactly(3L, "4.2.1.0", "TRUE", "FALSE");
        // A BOOL parameter gets no free-form range: it is exposed as an ENUM of the two upper-case
        // literals, comma-joined.
        assertThat(info.getValueRange()).extracting("type", "allowedValues").containsExactly("ENUM", "TRUE,FALSE");
    }
}
