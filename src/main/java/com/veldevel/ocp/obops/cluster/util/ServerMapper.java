/*
 * MapStruct contract for copying server data between the API Server model, the ObServerEntity row
 * and the ObServerOverview read model; INSTANCE is the shared implementation that
 * ClusterModelMapper uses.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerOverview;
import com.veldevel.ocp.obops.common.model.Server;

import org.mapstruct.Mapper;
import org.mapstruct.factory.Mappers;

@Mapper
public interface ServerMapper {

    ServerMapper INSTANCE = Mappers.getMapper(ServerMapper.class);

    Server overviewToServer(ObServerOverview overview);

    ObServerEntity serverToEntity(Server server);

    Server obServerEntityToServer(ObServerEntity entity);
}
