/*
 * Serialises a subclass's instance fields to a JSON object by reflection and reads them back the
 * same way. Concrete events therefore need only declare fields and a name. toPayload and
 * readPayload both walk the field list that payloadFields builds, and the JSON keys are the field
 * names.
 */
package com.veldevel.ocp.core.distributed.event;

import com.veldevel.ocp.common.json.JsonUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A distributed event whose payload is its own instance fields, as a JSON object of field name to
 * value.
 */
public abstract class KeyValueDistributedEvent extends DistributedEvent {

    @Override
    public String toPayload() {
        // LinkedHashMap keeps the key order equal to the field order, with subclass fields first.
        Map<String, Object> values = new LinkedHashMap<>();
        for (Field field : payloadFields()) {
            try {
                values.put(field.getName(), field.get(this));
            } catch (IllegalAccessException e) {
                // payloadFields has already called setAccessible(true); any remaining access
                // failure is rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        return JsonUtils.toJsonString(values);
    }

    @Override
    public void readPayload(String payload) {
        Map<String, Object> values = JsonUtils.toMap(payload, String.class, Object.class);
        // A null map from the JSON helper leaves every field as it was.
        if (values == null) {
            return;
        }
        for (Field field : payloadFields()) {
            // Fields whose key is absent keep their values; a key present with a null value still
            // goes through convert and set.
            if (values.containsKey(field.getName())) {
                try {
                    // The map holds untyped values, so each one is converted to the field's
                    // declared type before it is set.
                    field.set(this, JsonUtils.convert(values.get(field.getName()), field.getType()));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private List<Field> payloadFields() {
        List<Field> fields = new ArrayList<>();
        // Stops before KeyValueDistributedEvent, so only subclass levels contribute fields.
        for (Class<?> c = getClass(); c != KeyValueDistributedEvent.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static constants and synthetic fields, such as an inner class's outer reference,
                // are not event state.
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }
}
