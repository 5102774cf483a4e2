/*
 * Declares zone operations on a cluster identified by ID: adding one zone or a list of zones,
 * deleting, starting, stopping and restarting a zone by name, and changing a zone's IDC. Every
 * operation except modifyZoneIdc returns a TaskInstance.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.cluster.param.AddZoneParam;
import com.veldevel.ocp.obops.cluster.param.ModifyZoneIdcParam;

import java.util.List;

public interface ZoneOperationService {

    TaskInstance addZone(Long clusterId, List<AddZoneParam> addZoneParam);

    /**
     * Same as the list form above, with a rewriteFlag as well.
     */
    TaskInstance addZone(Long clusterId, List<AddZoneParam> addZoneParam, boolean rewriteFlag);

    TaskInstance addZone(Long clusterId, AddZoneParam addZoneParam);

    TaskInstance deleteZone(Long clusterId, String zoneName);

    TaskInstance startZone(Long clusterId, String zoneName);

    /**
     * forceStop is a boxed Boolean, and forceRestart below is one too, so null is a third possible
     * value besides true and false.
     */
    TaskInstance stopZone(Long clusterId, String zoneName, Boolean forceStop);

    TaskInstance restartZone(Long clusterId, String zoneName, Boolean forceRestart);

    void modifyZoneIdc(Long clusterId, ModifyZoneIdcParam modifyZoneIdcParam);

}
