/*
 * Tenant compatibility scope: all modes, MySQL only, or Oracle only.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum CompatibleType {
    ALL,
    MYSQL,
    ORACLE;
}
