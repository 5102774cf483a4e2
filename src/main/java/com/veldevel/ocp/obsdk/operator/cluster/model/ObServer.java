/*
 * One server's address, two ports, build version and root-service flag, with its status held as
 * text and two times as boxed Longs. ObServerInnerStatus.fromValue turns the status text into an
 * enum, ignoring case and giving null for unknown text.
 */
package com.veldevel.ocp.obsdk.operator.cluster.model;

import lombok.Data;

@Data
public class ObServer {

    private Long id;

    private String svrIp;

    private Integer svrPort;

    private Integer innerPort;

    private String buildVersion;

    private Boolean withRootserver;

    /**
     * Text form of ObServerInnerStatus.
     */
    private String status;

    /**
     * Epoch microseconds.
     */
    private Long startServiceTime;

    /**
     * Epoch microseconds.
     */
    private Long stopTime;
}
