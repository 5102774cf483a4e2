/*
 * Declares server lifecycle operations on a cluster: adding, deleting, replacing, starting,
 * stopping, restarting and reinstalling. Each operation takes the cluster ID first and returns a
 * TaskInstance.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.cluster.param.AddServerParam;
import com.veldevel.ocp.obops.cluster.param.BatchAddServerRequest;
import com.veldevel.ocp.obops.cluster.param.BatchDeleteObServerRequest;
import com.veldevel.ocp.obops.cluster.param.DeleteObServerRequest;
import com.veldevel.ocp.obops.cluster.param.ReinstallServerParam;
import com.veldevel.ocp.obops.cluster.param.ReplaceServerParam;
import com.veldevel.ocp.obops.cluster.param.RestartServerParam;
import com.veldevel.ocp.obops.cluster.param.StartObServerRequest;
import com.veldevel.ocp.obops.cluster.param.StopObServerRequest;

public interface ServerOperationService {

    /**
     * Overloaded: a batch request and a single AddServerParam share this name. deleteServer below
     * is overloaded the same way, with a batch and a single request form.
     */
    TaskInstance addServer(Long clusterId, BatchAddServerRequest request);

    TaskInstance addServer(Long clusterId, AddServerParam addServerParam);

    TaskInstance deleteServer(Long clusterId, BatchDeleteObServerRequest request);

    TaskInstance deleteServer(Long clusterId, DeleteObServerRequest request);

    /**
     * The server being replaced is given by originalServerId, while its replacement is described
     * only by ReplaceServerParam.
     */
    TaskInstance replaceServer(Long clusterId, Long originalServerId, ReplaceServerParam replaceServerParam);

    TaskInstance startServer(Long clusterId, StartObServerRequest startObServerRequest);

    /**
     * Stop, restart and reinstall name the server by a separate serverId argument. startServer, by
     * contrast, takes only its request object.
     */
    TaskInstance stopServer(Long clusterId, Long serverId, StopObServerRequest stopObServerRequest);

    TaskInstance restartServer(Long clusterId, Long serverId, RestartServerParam restartServerParam);

    TaskInstance reinstallServer(Long clusterId, Long serverId, ReinstallServerParam reinstallServerParam);
}
