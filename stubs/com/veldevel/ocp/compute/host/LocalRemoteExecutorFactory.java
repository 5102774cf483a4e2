/*
 * Stand-in for the host platform's agent registry: every host's agent is a TcpAgentExecutor that
 * runs its probes from this machine.
 */
package com.veldevel.ocp.compute.host;

import com.veldevel.ocp.executor.executor.AgentExecutor;
import com.veldevel.ocp.executor.executor.TcpAgentExecutor;

public class LocalRemoteExecutorFactory implements RemoteExecutorFactory {

    @Override
    public AgentExecutor createAgentExecutor(Long hostId) {
        return new TcpAgentExecutor();
    }
}
