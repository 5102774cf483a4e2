/*
 * Returns the load-type parameters of one cluster for a given LoadType.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.obops.parameter.LoadTypeParameter;

public interface ClusterLoadTypeParameterService {

    LoadTypeParameter listLoadTypeParameters(Long clusterId, LoadType customLoad);
}
