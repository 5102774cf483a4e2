/*
 * Which editions an entry applies to: all, community or enterprise.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

public enum EditionCompatibleType {
    ALL,
    COMMUNITY,
    ENTERPRISE;
}
