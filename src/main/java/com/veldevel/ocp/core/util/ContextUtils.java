/*
 * Static shortcut for reading a task context value by key; null when unset.
 */
package com.veldevel.ocp.core.util;

import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.core.task.common.ContextKey;

public class ContextUtils {

    private ContextUtils() {}

    public static String getContextValue(Context context, ContextKey key) {
        return context.get(key);
    }
}
