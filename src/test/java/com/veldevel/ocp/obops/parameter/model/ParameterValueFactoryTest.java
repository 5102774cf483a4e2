/*
 * Tests ParameterValueFactory, which turns parameter and system variable metadata into a display
 * default and a value range. Boolean entries become enums, TRUE/FALSE for parameters and ON/OFF
 * for variables, with the stored default translated. String entries with allowed values become
 * enums, and other types keep their own type name and numeric bounds.
 */
package com.veldevel.ocp.obops.parameter.model;

import static com.veldevel.ocp.obops.parameter.model.ParameterValueFactory.getDefaultValue;
import static com.veldevel.ocp.obops.parameter.model.ParameterValueFactory.getValueRange;
import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.constant.ob.cluster.ObParameterType;
import com.veldevel.ocp.core.constant.ob.tenant.ObSystemVariableType;

import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ParameterValueFactoryTest {

    /**
     * Value range properties compared in this order by each range assertion.
     */
    private static final String[] RANGE = {"type", "allowedValues", "allowedValuesList", "minValue", "maxValue"};

    @Test
    void boolParameterIsTrueFalseEnum() {
        // The allowed values "x,y" are ignored for a boolean, and the bounds 1 and 64 set by the
        // helper are dropped.
        ObParameterInfo info = parameter(ObParameterType.BOOL, "1", "x,y");

        // The stored default 1 reads as TRUE.
        assertThat(getDefaultValue(info)).isEqualTo("TRUE");
        assertThat(getValueRange(info)).extracting(RANGE)
                .containsExactly("ENUM", "TRUE,FALSE", List.of("TRUE", "FALSE"), null, null);
        info.setDefaultValue("False");
        // Other spellings are normalized too: False becomes FALSE.
        assertThat(getDefaultValue(info)).isEqualTo("FALSE");
    }

    @Test
    void stringParameterWithAllowedValuesIsEnumOfThem() {
        ObParameterInfo info = parameter(ObParameterType.STRING, "RANDOM", "ROUND_ROBIN,RANDOM");

        assertThat(getDefaultValue(info)).isEqualTo("RANDOM");
        // Parameters keep the allowed string as given but build no list, unlike variables.
        assertThat(getValueRange(info)).extracting(RANGE)
                .containsExactly("ENUM", "ROUND_ROBIN,RANDOM", null, null, null);
    }

    @Test
    void otherParametersKeepTheirTypeAndBounds() {
        ObParameterInfo numeric = parameter(ObParameterType.INT, "16", null);

        assertThat(getDefaultValue(numeric)).isEqualTo("16");
        assertThat(getValueRange(numeric)).extracting(RANGE).containsExactly("INT", null, null, "1", "64");
        // An empty allowed string counts as none, so the type stays STRING instead of ENUM.
        assertThat(getValueRange(parameter(ObParameterType.STRING, "", "")).getType()).isEqualTo("STRING");
    }

    @Test
    void boolVariableIsOnOffEnum() {
        ObSystemVariableInfo info = variable("autocommit", ObSystemVariableType.BOOL, "1", "0,1");

        // The stored default 1 shows as ON.
        assertThat(getDefaultValue(info)).isEqualTo("ON");
        assertThat(getValueRange(info)).extracting(RANGE)
                .containsExactly("ENUM", "ON,OFF", List.of("ON", "OFF"), null, null);
        info.setDefaultValue("ON");
        // The stored text ON itself maps to OFF, so only the value 1 shown here yields ON.
        assertThat(getDefaultValue(info)).isEqualTo("OFF");
    }

    @Test
    void stringVariableWithAllowedValuesIsEnumAndReadConsistencyDropsBlanks() {
        // Variables have their list built by the helper, and the range keeps it.
        ObSystemVariableInfo isolation = variable("tx_isolation", ObSystemVariableType.STRING, "", "RC,SERIALIZABLE");
        ObSystemVariableInfo consistency = variable("ob_read_consistency", ObSystemVariableType.STRING, "",
                ",WEAK, ,STRONG");

        assertThat(getValueRange(isolation)).extracting(RANGE)
                .containsExactly("ENUM", "RC,SERIALIZABLE", List.of("RC", "SERIALIZABLE"), null, null);
        // For ob_read_consistency the helper's list holds an empty and a blank entry; both are
        // dropped from the string and the list.
        assertThat(getValueRange(consistency)).extracting(RANGE)
                .containsExactly("ENUM", "WEAK,STRONG", List.of("WEAK", "STRONG"), null, null);
    }

    @Test
    void otherVariablesKeepTheirTypeAndBounds() {
        ObSystemVariableInfo numeric = variable("ob_query_timeout", ObSystemVariableType.INT, "10000000", null);

        assertThat(getDefaultValue(numeric)).isEqualTo("10000000");
        // Bounds and the default pass through unchanged for a numeric variable.
        assertThat(getValueRange(numeric)).extracting(RANGE).containsExactly("INT", null, null, "1", "64");
        assertThat(getValueRange(variable("ob_trace_info", ObSystemVariableType.STRING, "", "")).getType())
                .isEqualTo("STRING");
    }

    /**
     * All parameters share bounds 1 and 64 so tests can see whether bounds are kept or dropped.
     */
    private static ObParameterInfo parameter(ObParameterType type, String defaultValue, String allowedValues) {
        ObParameterInfo info = new ObParameterInfo();
        info.setType(type);
        info.setDefaultValue(defaultValue);
        info.setAllowedStringValues(allowedValues);
        info.setMinValue("1");
        info.setMaxValue("64");
        return info;
    }

    private static ObSystemVariableInfo variable(String name, ObSystemVariableType type, String defaultValue,
            String allowedValues) {
        ObSystemVariableInfo info = new ObSystemVariableInfo();
        info.setName(name);
        info.setValueType(type);
        info.setDefaultValue(defaultValue);
        info.setAllowedValues(allowedValues);
        // Splitting with limit -1 keeps empty entries, trailing ones included, so blank handling
        // is left to the factory; a null string gives a null list.
        info.setAllowedValuesList(allowedValues == null ? null : Arrays.asList(allowedValues.split(",", -1)));
        info.setMinValue("1");
        info.setMaxValue("64");
        return info;
    }
}
