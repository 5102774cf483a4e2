package com.veldevel.ocp.obsdk.connector;

import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class ConnectProperties {

    private String address;

    private Integer port;

    private String username;

    private String tenantName;

    private String clusterName;

    private String database;

    /**
     * The login name in the form user@tenant#cluster; the tenant and cluster parts are left out
     * when blank, for example "root@sys" without a cluster name.
     */
    public String getFullUsername() {
        StringBuilder fullUsername = new StringBuilder(StringUtils.defaultString(username));
        if (StringUtils.isNotBlank(tenantName)) {
            fullUsername.append('@').append(tenantName);
        }
        if (StringUtils.isNotBlank(clusterName)) {
            fullUsername.append('#').append(clusterName);
        }
        return fullUsername.toString();
    }
}
