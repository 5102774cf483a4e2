/*
 * Describes one zone of a cluster: its name, IDC, server IDs, and optional architecture, package
 * and root server fields.
 */
package com.veldevel.ocp.obops.cluster.param;

import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@ToString
@Data
public class ObZoneParam {

    @NotEmpty(message = "{error.ob.cluster.zone.name.empty}")
    private String name;

    @NotEmpty(message = "{error.ob.cluster.idc.name.empty}")
    private String idcName;

    @NotEmpty(message = "{error.ob.cluster.hosts.empty}")
    private List<Long> servers;

    private String architecture;

    private String rpmName;

    private String packageOperatingSystem;

    private Long rootServer;
}
