/*
 * Holds one minimum system-table SCN as a primitive long, zero by default.
 */
package com.veldevel.ocp.obsdk.operator.cluster.model;

import lombok.Data;

@Data
public class ObTenantMinTableScn {

    private long minSysTableScn;
}
