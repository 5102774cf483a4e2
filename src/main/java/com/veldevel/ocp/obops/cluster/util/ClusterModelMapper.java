/*
 * Static helpers that convert clusters, zones and servers between API models, metadb entities and
 * the SDK's ObZone and ObServer rows, and that build or parse the rootserver JSON. The toEntity
 * overloads go from models or SDK rows to entities, and when building a cluster entity they point
 * each zone and tenant back at it. The toDto overloads go the other way and rely on those
 * back-references, because zone and server DTOs read their cluster and zone through them.
 * toDto(ObClusterEntity) calls toDto(ObZoneEntity), which calls toDto(ObServerEntity), so one call
 * converts a whole cluster tree. Plain field copying is left to the mappers' INSTANCE singletons.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.common.time.OffsetDateTimeConverter;
import com.veldevel.ocp.common.util.StringUtils;
import com.veldevel.ocp.common.version.Version;
import com.veldevel.ocp.core.configurl.model.RootServerInfo;
import com.veldevel.ocp.core.configurl.model.RootServerInfoV2;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneInnerStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;
import com.veldevel.ocp.core.metadb.repo.compute.host.entity.VpcEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.model.ob.RootServer;
import com.veldevel.ocp.core.version.ob.ObVersion;
import com.veldevel.ocp.obops.cluster.helper.CertificateHelper;
import com.veldevel.ocp.obops.cluster.model.Cluster;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;
import com.veldevel.ocp.obops.common.model.Server;
import com.veldevel.ocp.obops.common.model.Zone;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServer;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObServerInnerStatus;
import com.veldevel.ocp.obsdk.operator.cluster.model.ObZone;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.ZoneId;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections4.CollectionUtils;

@Slf4j
public class ClusterModelMapper {

    /**
     * Turns epoch microseconds from SDK rows into OffsetDateTime values in the JVM's default time
     * zone, which is fixed when the class loads.
     */
    private static final OffsetDateTimeConverter TIME_CONVERTER = new OffsetDateTimeConverter(ZoneId.systemDefault());

    /**
     * dto.getZones() and each zone's server list are streamed without a null check, so both must
     * be non-null. The VPC is a stub that carries only the id and name.
     */
    public static ObClusterEntity toEntity(Cluster dto) {
        ObClusterEntity entity = ClusterMapper.INSTANCE.clusterToEntity(dto);
        VpcEntity vpcEntity = new VpcEntity();
        vpcEntity.setId(dto.getVpcId());
        vpcEntity.setName(dto.getVpcName());
        entity.setVpc(vpcEntity);
        // Replaces the servers list with every server from every zone, flattened into one list.
        entity.setServers(
            dto.getZones().stream().flatMap(z -> z.getServers().stream().map(ClusterModelMapper::toEntity))
                .collect(Collectors.toList()));
        // The zones and tenants that clusterToEntity produced are pointed back at this entity, so
        // each child refers to its parent.
        entity.getZones().forEach(e -> e.setCluster(entity));
        entity.getTenants().forEach(e -> e.setObCluster(entity));
        return entity;
    }

    public static ObServerEntity toEntity(Server server) {
        return ServerMapper.INSTANCE.serverToEntity(server);
    }

    public static ObZoneEntity toEntity(ObZone zone) {
        ObZoneEntity entity = new ObZoneEntity();
        entity.setName(zone.getZone());
        // Merge status becomes the compaction status and the raw status becomes the inner status,
        // each through fromValue.
        entity.setCompactionStatus(ObCompactionStatus.fromValue(zone.getMergeStatus()));
        entity.setInnerStatus(ObZoneInnerStatus.fromValue(zone.getStatus()));
        // Only an ACTIVE inner status maps to RUNNING; any other inner status leaves status null.
        if (ObZoneInnerStatus.ACTIVE.equals(entity.getInnerStatus())) {
            entity.setStatus(ObZoneStatus.RUNNING);
        } else {
            entity.setStatus(null);
        }
        return entity;
    }

    public static ObServerEntity toEntity(ObServer server) {
        ObServerEntity entity = new ObServerEntity();
        // svrPort becomes the port and innerPort the SQL port; start and stop times arrive as
        // epoch microseconds.
        entity.setIp(server.getSvrIp());
        entity.setPort(server.getSvrPort());
        entity.setSqlPort(server.getInnerPort());
        entity.setVersion(server.getBuildVersion());
        entity.setWithRootserver(server.getWithRootserver());
        entity.setInnerStatus(ObServerInnerStatus.fromValue(server.getStatus()));
        entity.setStartTime(TIME_CONVERTER.fromEpochMicroseconds(server.getStartServiceTime()));
        entity.setStopTime(TIME_CONVERTER.fromEpochMicroseconds(server.getStopTime()));
        entity.setObServerId(server.getId());
        return entity;
    }

    /**
     * A null or empty JSON string is replaced by "{}" before parsing, and a null rsList comes back
     * as an empty list, so toDto can set root servers without a null check.
     */
    public static List<RootServer> toRootSeverList(String rootserverJson) {
        if (StringUtils.isEmpty(rootserverJson)) {
            rootserverJson = "{}";
        }
        RootServerInfo rootServerInfo = RootServerInfo.fromRootserverJson(rootserverJson);
        List<RootServer> rsList = rootServerInfo.getRsList();
        return Optional.ofNullable(rsList).orElse(Collections.emptyList());
    }

    /**
     * Unlike toRootSeverList, the input goes to the parser unchanged and the parsed rsList is
     * returned as is, which may be null.
     */
    public static List<RootServer> buildRootSeverList(String rootserverJson) {
        return RootServerInfo.fromRootserverJson(rootserverJson).getRsList();
    }

    /**
     * Serializes a RootServerInfoV2 in which region and cluster both carry clusterName, region id
     * and cluster id both carry obClusterId, and the read-only list is empty.
     */
    public static String buildRootserverJson(String clusterName, Long obClusterId, ObClusterType type, List<RootServer> rsList) {
        RootServerInfoV2 rsInfo = new RootServerInfoV2();
        rsInfo.setObRegion(clusterName);
        rsInfo.setObCluster(clusterName);
        rsInfo.setObRegionId(obClusterId);
        rsInfo.setObClusterId(obClusterId);
        rsInfo.setType(type);
        // The timestamp is in microseconds: a clock reading of 1,500 ms gives 1,500,000.
        rsInfo.setTimestamp(System.currentTimeMillis() * 1000);
        rsInfo.setRsList(rsList);
        rsInfo.setReadonlyRsList(Collections.emptyList());
        return JsonUtils.toJson(rsInfo);
    }

    /**
     * Starts from ClusterMapper's copy, then fills what depends on the whole entity: the tenants'
     * cluster fields, parsed root servers and attributes, VPC, certificate group and converted
     * zones.
     */
    public static Cluster toDto(ObClusterEntity entity) {
        Cluster cluster = ClusterMapper.INSTANCE.clusterEntityToCluster(entity);
        if (CollectionUtils.isNotEmpty(cluster.getTenants())) {
            cluster.getTenants().forEach(tenant -> {
                tenant.setClusterName(entity.getName());
                tenant.setClusterType(entity.getType());
                tenant.setClusterId(entity.getId());
                tenant.setObVersion(entity.getObVersion());
                // A tenant id of zero or less counts as unset: 0 becomes null, while 1002 stays
                // 1002.
                tenant.setObTenantId(tenant.getObTenantId() > 0 ? tenant.getObTenantId() : null);
            });
        }
        cluster.setRootServers(toRootSeverList(entity.getRootserverJson()));
        ClusterAttributes clusterAttributes = ClusterAttributes.from(entity.getAttributesJson());
        cluster.setAttributes(clusterAttributes);

        List<ObZoneEntity> zoneEntities = entity.getZones();
        // getVpc() is dereferenced directly, so the entity must carry a VPC.
        cluster.setVpcId(entity.getVpc().getId());
        cluster.setVpcName(entity.getVpc().getName());
        if (entity.getCertificateGroup() != null) {
            cluster.setCertificateGroup(CertificateHelper.mapToCertificateGroup(entity.getCertificateGroup()));
        }
        // With no zone entities the zones stay as ClusterMapper left them; otherwise they are
        // replaced by full conversions that include servers.
        if (CollectionUtils.isEmpty(zoneEntities)) {
            return cluster;
        }

        List<Zone> zones = zoneEntities.stream().map(ClusterModelMapper::toDto).collect(Collectors.toList());
        cluster.setZones(zones);
        return cluster;
    }

    /**
     * entity.getCluster() must be set, as toEntity(Cluster) does for zones. Servers are converted
     * only when the zone has some; otherwise the zone keeps the mapper's result.
     */
    public static Zone toDto(ObZoneEntity entity) {
        Zone zone = ZoneMapper.INSTANCE.zoneEntityToZone(entity);
        zone.setClusterId(entity.getCluster().getId());
        zone.setObClusterId(entity.getCluster().getObClusterId());

        List<ObServerEntity> serverEntities = entity.getServers();
        if (CollectionUtils.isEmpty(serverEntities)) {
            return zone;
        }
        List<Server> servers = serverEntities.stream().map(ClusterModelMapper::toDto).collect(Collectors.toList());
        zone.setServers(servers);
        return zone;
    }

    /**
     * Both the cluster and the zone back-references must be set on the server entity, because
     * ServerMapper fills neither the cluster id nor the zone name.
     */
    public static Server toDto(ObServerEntity entity) {
        Server server = ServerMapper.INSTANCE.obServerEntityToServer(entity);
        server.setClusterId(entity.getCluster().getId());
        server.setZoneName(entity.getZone().getName());
        return server;
    }

    /**
     * Sets minObBuildVersion to the lowest parsed build version across all servers, using
     * ObVersion's natural ordering, and skips servers with an empty version and zones with no
     * servers. If no version is left, or anything in the stream throws, the field keeps its old
     * value and the error is only logged.
     */
    public static void calcMinObBuildVersion(Cluster cluster) {
        try {
            cluster.getZones()
                .stream()
                .filter(zone -> CollectionUtils.isNotEmpty(zone.getServers()))
                .flatMap(zone -> zone.getServers().stream())
                .map(Server::getVersion)
                .filter(StringUtils::isNotEmpty)
                .map(ObVersion::fromBuildVersion)
                .sorted()
                .findFirst()
                .ifPresent(minVersion -> cluster.setMinObBuildVersion(minVersion.getFullVersion()));
        } catch (Exception e) {
            log.error("calc build version failed", e);
        }
    }

    /**
     * Entity form of the same minimum: returns the lowest version's full string, or null when no
     * server has a version or anything in the stream throws. Zones are not filtered for empty
     * server lists here, so a zone with a null list ends in the catch and yields null.
     */
    public static String calcMinObBuildVersion(ObClusterEntity cluster) {
        try {
            return cluster.getZones()
                          .stream()
                          .flatMap(zone -> zone.getServers().stream())
                          .map(ObServerEntity::getVersion)
                          .filter(StringUtils::isNotEmpty)
                          .map(ObVersion::fromBuildVersion)
                          .sorted()
                          .findFirst()
                          .map(Version::getFullVersion)
                          .orElse(null);
        } catch (Exception e) {
            log.error("calc build version failed", e);
            return null;
        }
    }

}
