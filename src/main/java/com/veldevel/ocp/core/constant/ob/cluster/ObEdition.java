/*
 * Database edition: community, enterprise or standalone, with no other values.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum ObEdition {
    COMMUNITY,
    ENTERPRISE,
    STANDALONE;
}
