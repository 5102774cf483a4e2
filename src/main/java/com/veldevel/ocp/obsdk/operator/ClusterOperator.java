/*
 * Cluster-level queries: per-tenant minimum table SCNs, the edition name and two deployment flags,
 * reached through ObOperator.cluster().
 */
package com.veldevel.ocp.obsdk.operator;

import com.veldevel.ocp.obsdk.operator.cluster.model.ObTenantMinTableScn;

import java.util.List;

public interface ClusterOperator {

    List<ObTenantMinTableScn> listObTenantTableScn();

    String getEditionName();

    boolean isStandalone();

    boolean isMysqlPluginEnabled();
}
