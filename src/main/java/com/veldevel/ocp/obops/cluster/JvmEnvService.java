/*
 * Declares three operations on a cluster's JVM dependency service. Each takes the cluster ID and a
 * JvmEnvConfigParam, returns a TaskInstance, and is annotated to roll back on any Exception,
 * checked ones included.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.cluster.param.JvmEnvConfigParam;

import org.springframework.transaction.annotation.Transactional;

public interface JvmEnvService {

    @Transactional(rollbackFor = Exception.class)
    TaskInstance startJvmDepsService(Long clusterId, JvmEnvConfigParam jvmEnvConfigParam);

    @Transactional(rollbackFor = Exception.class)
    TaskInstance modifyJvmDepsService(Long clusterId, JvmEnvConfigParam jvmEnvConfigParam);

    @Transactional(rollbackFor = Exception.class)
    TaskInstance disableJvmDepsService(Long clusterId, JvmEnvConfigParam jvmEnvConfigParam);
}
