/*
 * Whether a parameter template is system-provided or custom.
 */
package com.veldevel.ocp.core.constant.parameter;

public enum TemplateMode {
    SYSTEM,
    CUSTOM;
}
