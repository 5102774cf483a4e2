/*
 * Holds the findings of a pre-check run before taking over a cluster: cluster identity, type and
 * version, its servers with zone and host placement, and service names in conflict. Lombok
 * generates accessors, equality and toString. The whole result and each server get their own
 * CheckResult, created at construction, so callers can record outcomes without a null check.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.model.host.Host;
import com.veldevel.ocp.obops.common.model.CheckResult;
import com.veldevel.ocp.obops.tenant.model.BasicTenant;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServerInnerStatus;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = false)
@Data
public class TakeOverClusterPreCheckResult {

    private CheckResult result = new CheckResult();
    private String clusterName;
    private Long obClusterId;
    private Long vpcId;
    private String vpcName;
    private ObClusterType clusterType;
    private Long primaryObClusterId;
    private String obVersion;
    private String configUrl;
    private List<ObServer> servers;
    private Long arbitrationServiceId;
    private List<ConflictServiceName> conflictServiceNames;

    /**
     * Kept out of JSON output and left out of the generated toString, so serialized responses and
     * string dumps of this object omit it.
     */
    @JsonIgnore
    @ToString.Exclude
    private String proxyroPassword;

    @Data
    public static class ObServer {
        private String ip;
        private Integer port;
        private Integer sqlPort;
        private Integer pid;
        private ObZone zone;
        private Host host;
        private Boolean withRootserver;
        private String dataDir;
        private ObServerInnerStatus status;
        private CheckResult result = new CheckResult();
    }

    @Data
    public static class ObZone {
        private String zoneName;
        private String regionName;
        private String idcName;
    }

    @Data
    public static class ConflictServiceName {
        private String serviceName;
        private boolean takeOverPrimaryTenant;
        private List<String> takeOverTenants;
        private List<BasicTenant> currentTenants;
    }
}
