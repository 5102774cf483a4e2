/*
 * Field-by-field copies behind ServerMapper, each returning null for a null source. None of them
 * touches the entity's cluster or zone links, which is why ClusterModelMapper sets the cluster id
 * and zone name itself after obServerEntityToServer. The three methods copy different sets of
 * fields, so a new Server property has to be added to each method that should carry it.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerOverview;
import com.veldevel.ocp.obops.common.model.Server;

public class ServerMapperImpl implements ServerMapper {

    @Override
    public Server overviewToServer(ObServerOverview overview) {
        if (overview == null) {
            return null;
        }

        Server server = new Server();

        server.setId(overview.getId());
        server.setIp(overview.getIp());
        server.setPort(overview.getPort());
        server.setSqlPort(overview.getSqlPort());
        server.setRunUser(overview.getRunUser());
        server.setRunPath(overview.getRunPath());
        server.setInstallPath(overview.getInstallPath());
        server.setVersion(overview.getVersion());
        server.setStatus(overview.getStatus());
        server.setInnerStatus(overview.getInnerStatus());
        server.setClusterId(overview.getClusterId());
        server.setZoneName(overview.getZoneName());
        server.setHostId(overview.getHostId());

        return server;
    }

    @Override
    public ObServerEntity serverToEntity(Server server) {
        if (server == null) {
            return null;
        }

        // Built through the entity's builder rather than setters; the cluster, zone and obServerId
        // are not set here.
        ObServerEntity.ObServerEntityBuilder obServerEntity = ObServerEntity.builder();

        obServerEntity.id(server.getId());
        obServerEntity.updateTime(server.getUpdateTime());
        obServerEntity.ip(server.getIp());
        obServerEntity.port(server.getPort());
        obServerEntity.sqlPort(server.getSqlPort());
        obServerEntity.installPath(server.getInstallPath());
        obServerEntity.runPath(server.getRunPath());
        obServerEntity.runUser(server.getRunUser());
        obServerEntity.version(server.getVersion());
        obServerEntity.hostId(server.getHostId());
        obServerEntity.withRootserver(server.getWithRootserver());
        obServerEntity.status(server.getStatus());
        obServerEntity.innerStatus(server.getInnerStatus());
        obServerEntity.startTime(server.getStartTime());
        obServerEntity.stopTime(server.getStopTime());

        return obServerEntity.build();
    }

    @Override
    public Server obServerEntityToServer(ObServerEntity entity) {
        if (entity == null) {
            return null;
        }

        Server server = new Server();

        server.setId(entity.getId());
        server.setIp(entity.getIp());
        server.setPort(entity.getPort());
        server.setSqlPort(entity.getSqlPort());
        server.setRunUser(entity.getRunUser());
        server.setRunPath(entity.getRunPath());
        server.setInstallPath(entity.getInstallPath());
        server.setVersion(entity.getVersion());
        server.setWithRootserver(entity.getWithRootserver());
        server.setStatus(entity.getStatus());
        server.setInnerStatus(entity.getInnerStatus());
        server.setUpdateTime(entity.getUpdateTime());
        server.setHostId(entity.getHostId());
        server.setStartTime(entity.getStartTime());
        server.setStopTime(entity.getStopTime());

        return server;
    }
}
