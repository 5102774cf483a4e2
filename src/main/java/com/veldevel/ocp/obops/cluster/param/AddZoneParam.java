/*
 * Zone creation's architecture and package operating system, as plain strings.
 */
package com.veldevel.ocp.obops.cluster.param;

import lombok.Data;

@Data
public class AddZoneParam {

    private String architecture;

    private String packageOperatingSystem;
}
