/*
 * MapStruct mapper between cluster entities, overviews, models and info objects, plus static
 * helpers that parse root server and attribute JSON; MapStruct generates the abstract methods'
 * bodies, matching properties by name.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.core.model.ob.RootServer;
import com.veldevel.ocp.obops.cluster.model.Cluster;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;
import com.veldevel.ocp.obops.cluster.model.ClusterInfo;
import com.veldevel.ocp.obops.resource.model.ClusterResourceStats;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public interface ClusterMapper {

    /**
     * Mappers.getMapper loads the generated implementation, so callers need no Spring injection.
     */
    ClusterMapper INSTANCE = Mappers.getMapper(ClusterMapper.class);

    Cluster overviewToCluster(ObClusterOverview overview);

    ClusterInfo overviewToClusterInfo(ObClusterOverview overview);

    ClusterInfo clusterToClusterInfo(Cluster cluster);

    ClusterInfo clusterEntityToClusterInfo(ObClusterEntity obClusterEntity);

    ObClusterEntity clusterToEntity(Cluster cluster);

    Cluster clusterEntityToCluster(ObClusterEntity obClusterEntity);

    ClusterResourceStats fromServerResourceStats(ServerResourceStats resourceStats);

    /**
     * Delegates the parsing of root server JSON to ClusterModelMapper.
     */
    static List<RootServer> toRootSeverList(String rootserverJson) {
        return ClusterModelMapper.toRootSeverList(rootserverJson);
    }

    /**
     * Never null, since ClusterAttributes.from returns an empty instance for null, blank or
     * unreadable JSON.
     */
    static ClusterAttributes toClusterAttributes(String attributesJson) {
        return ClusterAttributes.from(attributesJson);
    }

    /**
     * A null source gives an empty list; elements map in order, e.g. [1, 2] with x -> x * 10 gives
     * [10, 20].
     */
    default <S, T> List<T> map(List<S> source, Function<S, T> mapper) {
        List<T> target = new ArrayList<>();
        if (source != null) {
            source.forEach(s -> target.add(mapper.apply(s)));
        }
        return target;
    }
}
