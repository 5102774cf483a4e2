/*
 * Filters for looking up servers by region, IDC or zone.
 */
package com.veldevel.ocp.obops.cluster.param;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class QueryServerParam {

    private String regionName;

    private String idcName;

    private String zoneName;

}
