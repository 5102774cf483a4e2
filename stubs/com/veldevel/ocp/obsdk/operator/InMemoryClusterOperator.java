/*
 * Stand-in for the SQL connection to a database cluster (ClusterOperator, and ObOperator whose
 * cluster() is this object): it answers from the state its caller sets. A throw can be set for the
 * plugin query, as a failed query to the cluster.
 */
package com.veldevel.ocp.obsdk.operator;

import com.veldevel.ocp.obsdk.operator.cluster.model.ObTenantMinTableScn;

import java.util.ArrayList;
import java.util.List;

import lombok.Setter;

@Setter
public class InMemoryClusterOperator implements ClusterOperator, ObOperator {

    private List<ObTenantMinTableScn> tenantTableScns = new ArrayList<>();
    private String editionName;
    private boolean standalone;
    private boolean mysqlPluginEnabled;
    private RuntimeException mysqlPluginQueryFailure;

    @Override
    public ClusterOperator cluster() {
        return this;
    }

    @Override
    public List<ObTenantMinTableScn> listObTenantTableScn() {
        return new ArrayList<>(tenantTableScns);
    }

    @Override
    public String getEditionName() {
        return editionName;
    }

    @Override
    public boolean isStandalone() {
        return standalone;
    }

    @Override
    public boolean isMysqlPluginEnabled() {
        if (mysqlPluginQueryFailure != null) {
            throw mysqlPluginQueryFailure;
        }
        return mysqlPluginEnabled;
    }
}
