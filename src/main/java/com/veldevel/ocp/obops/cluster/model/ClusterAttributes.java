/*
 * A cluster's install and run paths, OS user, data and log disk paths with their style, and SQL
 * and server ports, read from a JSON string.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.common.json.JsonUtils;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ClusterAttributes {

    private String installPath;

    private String runPath;

    private String operatingSystemUser;

    private String dataDiskPath;

    private String logDiskPath;

    private DiskPathStyle diskPathStyle;

    private Integer sqlPort;

    private Integer svrPort;

    /**
     * Never null: null, blank or unreadable JSON gives an empty instance.
     */
    public static ClusterAttributes from(String json) {
        ClusterAttributes attributes = JsonUtils.fromJson(json, ClusterAttributes.class);
        // Substitutes an empty instance so that callers can read fields without a null check.
        return attributes == null ? new ClusterAttributes() : attributes;
    }

}
