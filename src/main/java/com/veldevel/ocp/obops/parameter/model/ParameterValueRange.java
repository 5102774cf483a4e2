/*
 * Value range built by ParameterValueFactory; type is the source type's name or "ENUM", and ENUM
 * ranges carry choices but no bounds.
 */
package com.veldevel.ocp.obops.parameter.model;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Data
@Builder
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class ParameterValueRange {
    String type;
    String allowedValues;
    List<String> allowedValuesList;
    String maxValue;
    String minValue;
}
