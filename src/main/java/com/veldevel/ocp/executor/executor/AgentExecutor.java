/*
 * Single operation: check port connectivity for a request's IP and port items, returning a result.
 */
package com.veldevel.ocp.executor.executor;

import com.veldevel.ocp.executor.model.compute.CheckPortConnectResult;
import com.veldevel.ocp.executor.model.compute.request.CheckPortConnectRequest;

public interface AgentExecutor {

    CheckPortConnectResult checkNetworkConnect(CheckPortConnectRequest request);
}
