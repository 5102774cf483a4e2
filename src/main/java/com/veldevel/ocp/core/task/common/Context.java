package com.veldevel.ocp.core.task.common;

import java.util.EnumMap;
import java.util.Map;

/**
 * The state that a task's steps share: values by key, each kept as text; a null value removes the
 * key.
 */
public class Context {

    private final Map<ContextKey, String> values = new EnumMap<>(ContextKey.class);

    public void put(ContextKey key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, String.valueOf(value));
        }
    }

    public String get(ContextKey key) {
        return values.get(key);
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
