package com.veldevel.ocp.core.configurl.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.model.ob.RootServer;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * Rootserver list written to the config server; timestamp is in microseconds.
 */
@Data
public class RootServerInfoV2 {

    @JsonProperty("ObCluster")
    private String obCluster;

    @JsonProperty("ObClusterId")
    private Long obClusterId;

    @JsonProperty("ObRegion")
    private String obRegion;

    @JsonProperty("ObRegionId")
    private Long obRegionId;

    @JsonProperty("ReadonlyRsList")
    private List<RootServer> readonlyRsList = new ArrayList<>();

    @JsonProperty("RsList")
    private List<RootServer> rsList = new ArrayList<>();

    @JsonProperty("Type")
    private ObClusterType type;

    @JsonProperty("timestamp")
    private Long timestamp;

}
