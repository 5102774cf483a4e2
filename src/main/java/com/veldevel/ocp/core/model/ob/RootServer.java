/*
 * A root server as read from JSON: its RPC address, its role, and its SQL port under the
 * snake_case key sql_port.
 */
package com.veldevel.ocp.core.model.ob;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Data;

@Data
public class RootServer {

    /**
     * "ip:port" of the server's RPC port.
     */
    @JsonProperty("address")
    private String address;

    @JsonProperty("role")
    private String role;

    @JsonProperty("sql_port")
    private Integer sqlPort;

}
