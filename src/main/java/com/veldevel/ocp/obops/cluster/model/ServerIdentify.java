/*
 * Identifies a server by host id, IP, port and SQL port, created through the Lombok builder or
 * constructors.
 */
package com.veldevel.ocp.obops.cluster.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Data
public class ServerIdentify {

    private Long hostId;

    private String ip;

    private Integer port;
    
    private Integer sqlPort;
}
