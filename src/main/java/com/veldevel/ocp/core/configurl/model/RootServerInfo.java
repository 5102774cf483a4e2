/*
 * Maps a cluster's rootserver list between the config server's JSON and a Lombok data object. The
 * @JsonProperty names fix the capitalised keys. fromRootserverJson parses a stored JSON string
 * through the shared JSON helper and never returns null.
 */
package com.veldevel.ocp.core.configurl.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.model.ob.RootServer;

import java.util.List;

import lombok.Data;

/**
 * Rootserver list of a cluster in the config server's JSON form.
 */
@Data
public class RootServerInfo {

    @JsonProperty("ObCluster")
    private String obCluster;

    @JsonProperty("ObClusterId")
    private Long obClusterId;

    @JsonProperty("ObRegion")
    private String obRegion;

    @JsonProperty("ObRegionId")
    private Long obRegionId;

    @JsonProperty("ReadonlyRsList")
    private List<RootServer> readonlyRsList;

    @JsonProperty("RsList")
    private List<RootServer> rsList;

    @JsonProperty("Type")
    private ObClusterType type;

    /**
     * Unlike the other keys, this one is lower case in the JSON.
     */
    @JsonProperty("timestamp")
    private Long timestamp;

    /**
     * Null, blank or malformed JSON gives an empty instance.
     */
    public static RootServerInfo fromRootserverJson(String rootserverJson) {
        RootServerInfo info = JsonUtils.fromJson(rootserverJson, RootServerInfo.class);
        // Callers can read fields without a null check; every field of the fallback instance is
        // null.
        return info == null ? new RootServerInfo() : info;
    }

}
