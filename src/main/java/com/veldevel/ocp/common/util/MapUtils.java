package com.veldevel.ocp.common.util;

import com.veldevel.ocp.common.json.JsonUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class MapUtils {

    private MapUtils() {}

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Reads a JSON object into a map; null or blank JSON gives an empty map.
     */
    public static <K, V> Map<K, V> toMap(String json, Class<K> keyClass, Class<V> valueClass) {
        Map<K, V> map = JsonUtils.toMap(json, keyClass, valueClass);
        return map == null ? new LinkedHashMap<>() : map;
    }

    /**
     * Reads "k1=v1,k2=v2" style text: entries split on entrySeparator, each split at its first
     * keyValueSeparator; an entry without one is skipped.
     */
    public static Map<String, String> fromString(String text, String entrySeparator, String keyValueSeparator) {
        Map<String, String> map = new LinkedHashMap<>();
        if (StringUtils.isEmpty(text)) {
            return map;
        }
        for (String entry : text.split(Pattern.quote(entrySeparator))) {
            int index = entry.indexOf(keyValueSeparator);
            if (index > 0) {
                map.put(entry.substring(0, index).trim(), entry.substring(index + keyValueSeparator.length()).trim());
            }
        }
        return map;
    }
}
