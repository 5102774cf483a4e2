/*
 * Entry interface whose cluster() hands out the ClusterOperator for cluster queries.
 */
package com.veldevel.ocp.obsdk.operator;

public interface ObOperator {

    ClusterOperator cluster();
}
