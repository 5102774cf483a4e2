package com.veldevel.ocp.compute.host;

import com.veldevel.ocp.executor.executor.AgentExecutor;

public interface RemoteExecutorFactory {

    AgentExecutor createAgentExecutor(Long hostId);
}
