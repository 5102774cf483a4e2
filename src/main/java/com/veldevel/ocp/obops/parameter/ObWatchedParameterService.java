/*
 * Looks up the watched parameters of one cluster for a given scenario as a map of strings.
 */
package com.veldevel.ocp.obops.parameter;

import com.veldevel.ocp.core.constant.ob.cluster.WatchedScenario;

import java.util.Map;

public interface ObWatchedParameterService {

    Map<String, String> listObWatchedParameters(Long clusterId, WatchedScenario scenario);
}
