/*
 * Declares upgrade steps keyed by cluster ID, and the building of an ObVersionGraph of
 * ObUpgradeVersion starting from a given ObVersion.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.version.ob.ObUpgradeVersion;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.core.version.ob.ObVersionGraph;

import java.io.IOException;

public interface ClusterUpgradeService {

    void upgradeVirtualSchema(Long clusterId);

    void cleanUpgradeFiles(Long clusterId);

    void rootInspect(Long clusterId, int originIndex, int targetIndex);

    /**
     * Declares the checked IOException, so every caller must catch it or rethrow it.
     */
    ObVersionGraph<ObUpgradeVersion> getObVersionUpgradeGraph(ObVersion from) throws IOException;

}
