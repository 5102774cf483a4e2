/*
 * Turns parameter and system-variable metadata into a normalized default string and a
 * ParameterValueRange, using only static methods and no state. Each public getValueRange overload
 * unpacks its source and delegates to a private overload for either the ObParameterType or
 * ObSystemVariableType family. In both families BOOL always becomes an ENUM range with fixed
 * choices, TRUE/FALSE for parameters and ON/OFF for variables. A STRING with a non-empty
 * allowed-values string becomes an ENUM of those values, and any other type keeps its own name and
 * bounds.
 */
package com.veldevel.ocp.obops.parameter.model;

import com.veldevel.ocp.core.constant.ob.cluster.ObParameterType;
import com.veldevel.ocp.core.constant.ob.tenant.ObSystemVariableType;
import com.veldevel.ocp.core.metadb.repo.arbitration.ArbitrationParameterEntity;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ParameterValueFactory {
    /**
     * Type name given to every range that offers a fixed set of choices instead of bounds.
     */
    private static final String VALUE_RANGE_TYPE_ENUM = "ENUM";

    /**
     * Each boolean choice set exists as a comma-joined string and as a list, with the same values
     * in the same order.
     */
    private static final String PARAMETER_BOOL_VALUES_AS_ENUM = "TRUE,FALSE";
    private static final String VARIABLE_BOOL_VALUES_AS_ENUM = "ON,OFF";

    /**
     * The only variable whose allowed values have blank entries removed before its range is built.
     */
    private static final String OB_READ_CONSISTENCY_VARIABLE_NAME = "ob_read_consistency";

    private static final List<String> PARAMETER_BOOL_VALUE_LIST_AS_ENUM = Arrays.asList("TRUE", "FALSE");
    private static final List<String> VARIABLE_BOOL_VALUE_LIST_AS_ENUM = Arrays.asList("ON", "OFF");

    /**
     * A BOOL default goes through parseBoolean, so "1" or "true" gives "TRUE" and "0" or null
     * gives "FALSE"; other types return the raw default, which may be null.
     */
    public static String getDefaultValue(ObParameterInfo info) {
        if (info.getType() == ObParameterType.BOOL) {
            return parseBoolean(info.getDefaultValue()).toString().toUpperCase();
        }
        return info.getDefaultValue();
    }

    private static Boolean parseBoolean(String value) {
        // "1" counts as true as well
        if (StringUtils.equals(value, "1")) {
            return Boolean.TRUE;
        }
        // Boolean.valueOf treats only a case-insensitive "true" as true, and anything else,
        // including null, as false.
        return Boolean.valueOf(value);
    }

    /**
     * Unlike the ObParameterInfo overload, "1" is not special here: Boolean.valueOf("1") is false,
     * so a default of "1" yields "FALSE".
     */
    public static String getDefaultValue(ArbitrationParameterEntity info) {
        if (info.getType() == ObParameterType.BOOL) {
            return Boolean.valueOf(info.getDefaultValue()).toString().toUpperCase();
        }
        return info.getDefaultValue();
    }


    /**
     * A BOOL variable default becomes "ON" only when it is exactly "1"; any other text, including
     * "ON" or null, gives "OFF".
     */
    public static String getDefaultValue(ObSystemVariableInfo info) {
        if (info.getValueType() == ObSystemVariableType.BOOL) {
            return parseVariableBoolean(info.getDefaultValue());
        }
        return info.getDefaultValue();
    }

    public static ParameterValueRange getValueRange(ObParameterInfo info) {
        return getValueRange(
            info.getType(),
            info.getAllowedStringValues(),
            info.getMaxValue(),
            info.getMinValue());
    }

    public static ParameterValueRange getValueRange(ArbitrationParameterEntity info) {
        return getValueRange(
            info.getType(),
            info.getAllowedStringValues(),
            info.getMaxValue(),
            info.getMinValue());
    }

    public static ParameterValueRange getValueRange(ObSystemVariableInfo info) {
        String allowedValues = info.getAllowedValues();
        List<String> allowedValuesList = info.getAllowedValuesList();
        // For this one variable, both forms of the allowed values lose their blank entries before
        // the type checks run.
        if (OB_READ_CONSISTENCY_VARIABLE_NAME.equals(info.getName())) {
            allowedValues = filterBlankAllowedValues(allowedValues);
            allowedValuesList = filterBlankAllowedValues(allowedValuesList);
        }
        return getValueRange(
            info.getValueType(),
            allowedValues,
            allowedValuesList,
            info.getMaxValue(),
            info.getMinValue());
    }

    /**
     * The -1 limit keeps trailing empty pieces so they are filtered too: "A,,B, " splits into "A",
     * "", "B", " " and joins back as "A,B", while ",," gives the empty string.
     */
    private static String filterBlankAllowedValues(String allowedValues) {
        if (allowedValues == null) {
            return null;
        }
        // drops blank entries from the comma-separated values
        return Arrays.stream(allowedValues.split(",", -1))
            .filter(StringUtils::isNotBlank)
            .collect(Collectors.joining(","));
    }

    /**
     * Returns a new list without blank entries; null stays null.
     */
    private static List<String> filterBlankAllowedValues(List<String> allowedValues) {
        if (allowedValues == null) {
            return null;
        }
        return allowedValues.stream().filter(StringUtils::isNotBlank).collect(Collectors.toList());
    }

    private static ParameterValueRange getValueRange(
        ObSystemVariableType type,
        String allowedValues,
        List<String> allowedValuesList,
        String maxValue,
        String minValue) {
        // BOOL ignores the stored allowed values and bounds entirely.
        if (type == ObSystemVariableType.BOOL) {
            return getVariableBoolValueRangeAsEnum();
        }
        // An allowed-values string that is null or empty, including one emptied by the blank
        // filter, falls through to a plain STRING range; the ENUM branch checks only the string
        // and passes the list as given.
        if (type == ObSystemVariableType.STRING && StringUtils.isNotEmpty(allowedValues)) {
            return getValueRangeAsEnum(allowedValues, allowedValuesList);
        }
        // A null type passes both checks above and then throws NullPointerException at
        // type.name().
        return ParameterValueRange.builder()
            .type(type.name())
            .allowedValues(allowedValues)
            .allowedValuesList(allowedValuesList)
            .maxValue(maxValue)
            .minValue(minValue)
            .build();
    }

    private static ParameterValueRange getValueRange(
        ObParameterType type,
        String allowedValues,
        String maxValue,
        String minValue) {

        if (type == ObParameterType.BOOL) {
            return getParameterBoolValueRangeAsEnum();
        }
        if (type == ObParameterType.STRING && StringUtils.isNotEmpty(allowedValues)) {
            // Parameters have no separate list form, so this ENUM range carries only the string
            // and a null list.
            return getValueRangeAsEnum(allowedValues, null);
        }
        return ParameterValueRange.builder()
            .type(type.name())
            .allowedValues(allowedValues)
            .maxValue(maxValue)
            .minValue(minValue)
            .build();
    }

    /**
     * Every call builds a new range, but all of them share the same constant list instance.
     */
    private static ParameterValueRange getParameterBoolValueRangeAsEnum() {
        return ParameterValueRange.builder()
            .type(VALUE_RANGE_TYPE_ENUM)
            .allowedValues(PARAMETER_BOOL_VALUES_AS_ENUM)
            .allowedValuesList(PARAMETER_BOOL_VALUE_LIST_AS_ENUM)
            .build();
    }

    private static ParameterValueRange getVariableBoolValueRangeAsEnum() {
        return ParameterValueRange.builder()
            .type(VALUE_RANGE_TYPE_ENUM)
            .allowedValues(VARIABLE_BOOL_VALUES_AS_ENUM)
            .allowedValuesList(VARIABLE_BOOL_VALUE_LIST_AS_ENUM)
            .build();
    }

    private static ParameterValueRange getValueRangeAsEnum(String allowedValues, List<String> allowedValuesList) {
        return ParameterValueRange.builder()
            .type(VALUE_RANGE_TYPE_ENUM)
            .allowedValues(allowedValues)
            .allowedValuesList(allowedValuesList)
            .build();
    }

    private static String parseVariableBoolean(String value) {
        if (StringUtils.equals(value, "1")) {
            return "ON";
        }
        return "OFF";
    }

}
