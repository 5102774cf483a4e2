/*
 * A VPC's id, name and config server URL; OcpConstant.SYSTEM_VPC_ID is id 1.
 */
package com.veldevel.ocp.core.metadb.repo.compute.host.entity;

import lombok.Data;

@Data
public class VpcEntity {

    private Long id;

    private String name;

    private String configServerUrl;

}
