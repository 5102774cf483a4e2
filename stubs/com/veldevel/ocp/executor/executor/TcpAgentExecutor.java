/*
 * Stand-in for a host agent's port probe: a real TCP connect with a short timeout to each ip:port of
 * the request; the ports that could not be connected are listed per ip.
 */
package com.veldevel.ocp.executor.executor;

import com.veldevel.ocp.executor.model.compute.CheckPortConnectItem;
import com.veldevel.ocp.executor.model.compute.CheckPortConnectResult;
import com.veldevel.ocp.executor.model.compute.request.CheckPortConnectRequest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class TcpAgentExecutor implements AgentExecutor {

    private static final int CONNECT_TIMEOUT_MILLIS = 500;

    @Override
    public CheckPortConnectResult checkNetworkConnect(CheckPortConnectRequest request) {
        CheckPortConnectResult result = new CheckPortConnectResult();
        boolean allNotConnectable = true;
        for (CheckPortConnectItem item : request.getItems()) {
            List<Integer> failedPorts = new ArrayList<>();
            for (Integer port : item.getPortList()) {
                if (connectable(item.getIp(), port)) {
                    allNotConnectable = false;
                } else {
                    failedPorts.add(port);
                }
            }
            if (!failedPorts.isEmpty()) {
                result.getFailedList().add(CheckPortConnectItem.builder().ip(item.getIp()).portList(failedPorts).build());
            }
        }
        result.setAllNotConnectable(allNotConnectable);
        return result;
    }

    private static boolean connectable(String ip, int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MILLIS);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
