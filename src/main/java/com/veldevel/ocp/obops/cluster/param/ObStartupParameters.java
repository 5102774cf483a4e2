/*
 * Holds a list of startup parameters as name/value entries and converts it to and from a map and a
 * comma-joined name=value string. Merging and map conversion both pass through a HashMap, so entry
 * order is not kept and names become unique.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.google.common.collect.Maps;
import com.veldevel.ocp.common.util.MapUtils;
import com.veldevel.ocp.obops.parameter.param.ObParameterParam;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

public class ObStartupParameters extends ArrayList<ObParameterParam> {

    public static ObStartupParameters empty() {
        return new ObStartupParameters();
    }

    public static ObStartupParameters of(Collection<ObParameterParam> params) {
        ObStartupParameters result = new ObStartupParameters();
        result.addAll(params);
        return result;
    }

    public static ObStartupParameters of(ObParameterParam... params) {
        ObStartupParameters result = new ObStartupParameters();
        result.addAll(Arrays.asList(params));
        return result;
    }

    /**
     * Merge other parameters to current parameters. The value of parameter with same name will be overwritten.
     */
    public ObStartupParameters merge(ObStartupParameters other) {
        Map<String, String> map = toMap();
        for (ObParameterParam p : other) {
            map.merge(p.getName(), p.getValue(), (v1, v2) -> v2);
        }
        return fromMap(map);
    }

    /**
     * A null map gives an empty list rather than null. Entry order follows the map's iteration
     * order.
     */
    public static ObStartupParameters fromMap(Map<String, String> map) {
        if (map == null) {
            return ObStartupParameters.empty();
        }
        ObStartupParameters startupParameters = new ObStartupParameters();
        map.forEach((k, v) -> {
            ObParameterParam parameter = new ObParameterParam();
            parameter.setName(k);
            parameter.setValue(v);
            startupParameters.add(parameter);
        });
        return startupParameters;
    }

    /**
     * When names repeat, the last entry in list order wins.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = Maps.newHashMap();
        for (ObParameterParam parameter : this) {
            map.put(parameter.getName(), parameter.getValue());
        }
        return map;
    }

    /**
     * Null or empty input gives an empty list. Otherwise the string goes to MapUtils.fromString
     * with ',' between pairs and '=' between name and value, which is the format toContextString
     * writes.
     */
    public static ObStartupParameters fromContextString(String contextString) {
        if (StringUtils.isEmpty(contextString)) {
            return empty();
        }
        Map<String, String> map = MapUtils.fromString(contextString, ",", "=");
        return ObStartupParameters.fromMap(map);
    }

    /**
     * Produces for example a=1,b=2. An empty list gives an empty string.
     */
    public String toContextString() {
        return this.stream().map(p -> String.format("%s=%s", p.getName(), p.getValue()))
                .collect(Collectors.joining(","));
    }
}
