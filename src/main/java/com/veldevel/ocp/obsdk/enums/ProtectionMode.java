/*
 * Three protection mode constants with no fields or methods.
 */
package com.veldevel.ocp.obsdk.enums;

public enum ProtectionMode {
    MAXIMUM_PERFORMANCE,
    MAXIMUM_PROTECTION,
    MAXIMUM_AVAILABILITY;
}
