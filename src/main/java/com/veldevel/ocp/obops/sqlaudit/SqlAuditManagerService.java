/*
 * Declares the per-cluster SQL audit configuration operations. The create, update, switch-toggle
 * and delete methods return a TaskInstance. The reads return either the stored SqlAuditConfigInfo
 * for a cluster or, given an external storage id, the clusters that use it.
 */
package com.veldevel.ocp.obops.sqlaudit;

import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.sqlaudit.model.SqlAuditClusterInfo;
import com.veldevel.ocp.obops.sqlaudit.model.SqlAuditConfigInfo;
import com.veldevel.ocp.obops.sqlaudit.model.SqlAuditManagerParam;

import java.util.List;

/**
 * Every cluster-scoped method takes the cluster id as a Long; modifyClusterSqlAuditSwitch alone
 * puts its boolean flag before that id.
 */
public interface SqlAuditManagerService {

    /**
     * create cluster sqlAuditConfig
     */
    TaskInstance createClusterSqlAuditConfig(Long clusterId, SqlAuditManagerParam sqlAuditManagerParam);

    /**
     * get cluster sqlAuditConfig
     */
    SqlAuditConfigInfo getClusterSqlAuditConfig(Long clusterId);

    /**
     * update cluster sqlAuditConfig
     */
    TaskInstance updateClusterSqlAuditConfig(Long clusterId, SqlAuditManagerParam sqlAuditManagerParam);

    /**
     * modify cluster sqlAuditSwitch
     */
    TaskInstance modifyClusterSqlAuditSwitch(boolean flag, Long clusterId);

    /**
     * delete cluster sqlAuditConfig
     */
    TaskInstance deleteClusterSqlAuditConfig(Long clusterId);

    /**
     * get using sqlAudit cluster list
     */
    List<SqlAuditClusterInfo> getUsingClusterList(Long externalStorageId);

}
