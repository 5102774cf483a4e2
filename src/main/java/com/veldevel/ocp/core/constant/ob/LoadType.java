/*
 * Workload kind, HTAP, OLTP, OLAP or KV, recorded on clusters and tenants.
 */
package com.veldevel.ocp.core.constant.ob;

public enum LoadType {
    HTAP,
    OLTP,
    OLAP,
    KV;
}
