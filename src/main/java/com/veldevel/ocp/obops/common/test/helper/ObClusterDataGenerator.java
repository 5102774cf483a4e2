/*
 * Builds in-memory test fixtures for clusters, zones, servers and IDCs, with numbering that lets
 * the pieces refer to one another. Entity fixtures start from randomly populated objects made by
 * RandomGenerator. Fixed fields are then overwritten, and zones and servers are linked in both
 * directions to their cluster. Overview fixtures are filled by hand from a 1-based position, so
 * their ids, names and IDC ids are predictable. Zone overviews, server overviews and IDCs share
 * those positions: zone k has idcId k and name TZ1_k, and servers in zone k carry the same zone
 * name.
 */
package com.veldevel.ocp.obops.common.test.helper;

import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObSyncStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneOverview;
import com.veldevel.ocp.core.model.host.Idc;
import com.veldevel.ocp.core.test.helper.RandomGenerator;
import com.veldevel.ocp.core.test.util.ComputeTestUtils;
import com.veldevel.ocp.obops.cluster.model.ClusterInfo;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.apache.commons.collections4.CollectionUtils;

public class ObClusterDataGenerator {

    /**
     * Overview cluster names and the cluster names from clustersWithZoneAndServer use this prefix;
     * entity zones are named "zone" plus a position instead.
     */
    private static final String CLUSTER_NAME_PREFIX = "TC1_";
    private static final String ZONE_NAME_PREFIX = "TZ1_";
    /**
     * Every entity cluster gets this same obClusterId, so entity clusters differ only by name and
     * their random fields.
     */
    private static final Long OB_CLUSTER_ID = 1L;

    public List<ObClusterEntity> clustersWithZoneAndServer(int clusterCount,
                                                           int zoneEveryClusterCount,
                                                           int serverEveryZoneCount) {
        List<ObClusterEntity> clusters = new ArrayList<>();
        // Positions run from 1 to clusterCount, giving names TC1_1 to TC1_n; a count of zero or
        // less yields an empty list.
        IntStream.range(1, 1 + clusterCount).forEach(clusterPos -> {
            ObClusterEntity cluster = clusterWithZoneAndServer(CLUSTER_NAME_PREFIX + clusterPos,
                zoneEveryClusterCount, serverEveryZoneCount);
            clusters.add(cluster);
        });
        return clusters;
    }

    public List<ClusterInfo> clusterInfos(int clusterCount) {
        // Each overview is turned into a ClusterInfo, so the ids and names follow the numbering in
        // clusterOverviews.
        return clusterOverviews(clusterCount).stream().map(ClusterInfo::fromOverview).collect(Collectors.toList());
    }

    public ObClusterOverview clusterOverview() {
        // This is always the position 1 overview: id 1, name TC1_1, obClusterId 101.
        return clusterOverviews(1).get(0);
    }

    public List<ObClusterOverview> clusterOverviews(int clusterCount) {
        // The position sets every varying field. For position 3 this gives id 3, obClusterId 103
        // and version 2.0.3, and the create time is the base instant plus 3 seconds, so create
        // times rise with position.
        return IntStream.range(1, 1 + clusterCount).mapToObj(clusterPos -> {
            ObClusterOverview cluster = new ObClusterOverview();
            cluster.setName(CLUSTER_NAME_PREFIX + clusterPos);
            cluster.setId((long) clusterPos);
            cluster.setObClusterId(clusterPos + 100L);
            cluster.setObVersion("2.0." + clusterPos);
            cluster.setSyncStatus(ObSyncStatus.VALID);
            cluster.setCreateTime(OffsetDateTime.parse("2020-03-13T00:00:00Z").plusSeconds(clusterPos));
            cluster.setStatus(ObClusterStatus.RUNNING);
            cluster.setType(ObClusterType.PRIMARY);
            return cluster;
        }).collect(Collectors.toList());
    }

    public List<ObClusterOverview> standbyClusterOverviews(ObClusterOverview primary, int clusterCount) {
        // Primary-style overviews are generated first and then overwritten, so version and create
        // time keep their position-based values.
        List<ObClusterOverview> obClusterOverviews = clusterOverviews(clusterCount);
        for (int i = 0; i < obClusterOverviews.size(); i++) {
            ObClusterOverview overview = obClusterOverviews.get(i);
            // All standbys share the primary's name, so callers must tell them apart by id.
            overview.setName(primary.getName());
            // The index i starts at 0, so a primary with id 1 and two standbys gives ids 1000 and
            // 1001. The primary must have a non-null id and obClusterId, because they are unboxed
            // for the multiplication.
            overview.setId(primary.getId() * 1000 + i);
            overview.setObClusterId(primary.getObClusterId() * 1000 + i);
            overview.setSyncStatus(ObSyncStatus.VALID);
            overview.setType(ObClusterType.STANDBY);
        }
        return obClusterOverviews;
    }

    public List<ObZoneOverview> zoneOverviews(int zoneCount) {
        return IntStream.range(1, 1 + zoneCount).mapToObj(pos -> {
            ObZoneOverview zone = new ObZoneOverview();
            zone.setName(ZONE_NAME_PREFIX + pos);
            zone.setId((long) pos);
            zone.setStatus(ObZoneStatus.RUNNING);
            zone.setIdcId((long) pos);
            // The server count is always 1, whatever server overviews a test builds for the zone.
            zone.setServerCount(1L);
            return zone;
        }).collect(Collectors.toList());
    }

    /**
     * This matches the overload above but also records the owning cluster id; the zone ids still
     * restart at 1 for each call.
     */
    public List<ObZoneOverview> zoneOverviews(long clusterId, int zoneCount) {
        return IntStream.range(1, 1 + zoneCount).mapToObj(pos -> {
            ObZoneOverview zone = new ObZoneOverview();
            zone.setClusterId(clusterId);
            zone.setName(ZONE_NAME_PREFIX + pos);
            zone.setId((long) pos);
            zone.setStatus(ObZoneStatus.RUNNING);
            zone.setIdcId((long) pos);
            zone.setServerCount(1L);
            return zone;
        }).collect(Collectors.toList());
    }

    /**
     * Servers are produced zone by zone, so the list holds zoneCount times serverCount entries,
     * with all of zone 1 first.
     */
    public List<ObServerOverview> serverOverviews(int zoneCount, int serverCount) {
        List<ObServerOverview> totalList = new ArrayList<>();
        for (int i = 1; i < zoneCount + 1; i++) {
            // The lambda below needs an effectively final copy of the loop counter.
            int zonePos = i;
            List<ObServerOverview> overviews = IntStream.range(1, 1 + serverCount).mapToObj(pos -> {
                ObServerOverview server = new ObServerOverview();
                server.setIp("1.1." + zonePos + "." + pos);
                // The id is zone times 1000 plus the position, e.g. zone 2, server 3 gives 2003;
                // ids stay unique while serverCount is below 1000.
                server.setId(zonePos * 1000L + pos);
                server.setStatus(ObServerStatus.RUNNING);
                server.setPort(2882);
                server.setSqlPort(2881);
                server.setVersion("2.2.50_20200423173909-30b851033704796d1edcda7eb2801e450efc8d75(Apr 23 2020 19:07:59)");
                // This zone name matches the name zoneOverviews gives the same position, so
                // servers can be joined to their zone overview by name.
                server.setZoneName(ZONE_NAME_PREFIX + zonePos);
                return server;
            }).collect(Collectors.toList());
            totalList.addAll(overviews);
        }
        return totalList;
    }

    /**
     * create one cluster, with specify zone and server of cluster
     *
     * @param clusterName the name of cluster
     * @param zoneCount the numbers of zone which the cluster has
     * @param serverEveryZoneCount the numbers of server which each zone of the cluster has
     * @return ObClusterEntity
     */
    public ObClusterEntity clusterWithZoneAndServer(String clusterName, int zoneCount, int serverEveryZoneCount) {
        ObClusterEntity cluster = createCluster(clusterName);
        // The cluster comes from the random generator, so its collections may already hold random
        // entries; they are emptied so that only the zones and servers built here remain.
        cluster.getZones().clear();
        cluster.getServers().clear();

        IntStream.range(1, 1 + zoneCount).forEach(zonePos -> {
            String zoneName = "zone" + zonePos;
            ObZoneEntity zone = createZone(cluster, zoneName);
            zone.setIdcId((long) zonePos);
            // The zone from createZone points to the cluster but is not in its list until the add
            // below; its own random servers are dropped first.
            zone.getServers().clear();

            IntStream.range(1, 1 + serverEveryZoneCount).forEach(serverPos -> {
                // The IP encodes zone and server position, so every server in the cluster gets a
                // distinct IP.
                String serverIp = "101." + zonePos + "." + serverPos + ".20";
                ObServerEntity serverEntity = createObServer(cluster, zone, serverIp);
                // Each server is recorded both in its zone and in the cluster's flat server list,
                // matching the back-references set by createObServer.
                zone.getServers().add(serverEntity);
                cluster.getServers().add(serverEntity);
            });
            cluster.getZones().add(zone);
        });

        // Only the first server built, the first server of the first zone, is marked as a
        // rootserver; with zero zones or servers nothing is marked.
        if (CollectionUtils.isNotEmpty(cluster.getServers())) {
            cluster.getServers().get(0).setWithRootserver(true);
        }
        cluster.setVpc(ComputeTestUtils.makeVpcTestData(1).get(0));
        String zoneListStr = cluster.getZones().stream().map(ObZoneEntity::getName)
            .collect(Collectors.joining(";"));
        // Tenants are not cleared, so any random tenants are kept; each gets the joined zone
        // names, e.g. "zone1;zone2", and a link back to this cluster.
        cluster.getTenants().forEach(t -> {
            t.setZoneListStr(zoneListStr);
            t.setObCluster(cluster);
        });
        // This replaces the empty JSON set in createCluster.
        cluster.setRootserverJson(
            "{\"ObCluster\":\"terran\",\"ObClusterId\":3,\"ObRegion\":\"terran\",\"ObRegionId\":3,\"ReadonlyRsList\":[],\"RsList\":[{\"address\":\"192.168.0.1:2882\",\"role\":\"LEADER\",\"sql_port\":2881}],\"Type\":\"STANDBY\",\"timestamp\":1622875182275000}");
        return cluster;
    }

    /**
     * create one server, with specify cluster and zone
     *
     * @param serverIp the ip of server
     * @return ObServerEntity
     */
    public ObServerEntity serverWithClusterAndZone(String serverIp) {
        // One cluster holds one zone, which holds one server, and the links point both ways; the
        // server is returned, and its zone and cluster are reached through getZone and getCluster.
        ObClusterEntity clusterEntity = createCluster("cluster1");
        ObZoneEntity zoneEntity = createZone(clusterEntity, "zone1");
        ObServerEntity obServerEntity = createObServer(clusterEntity, zoneEntity, serverIp);
        // The lists are singleton lists and cannot be changed, so a test that adds to them gets
        // UnsupportedOperationException.
        obServerEntity.getZone().setServers(Collections.singletonList(obServerEntity));
        clusterEntity.setZones(Collections.singletonList(zoneEntity));
        clusterEntity.setServers(Collections.singletonList(obServerEntity));
        return obServerEntity;
    }

    private ObClusterEntity createCluster(String clusterName) {
        // Fields not set below keep their random values, so tests should rely only on the fields
        // fixed here.
        ObClusterEntity entity = RandomGenerator.nextObject(ObClusterEntity.class);
        entity.setRootserverJson("{}");
        entity.setType(ObClusterType.PRIMARY);
        entity.setStatus(ObClusterStatus.RUNNING);
        entity.setName(clusterName);
        entity.setObClusterId(OB_CLUSTER_ID);
        entity.setCompactionStatus(ObCompactionStatus.IDLE);
        entity.setObVersion("2.2.60");
        return entity;
    }


    private ObZoneEntity createZone(ObClusterEntity obClusterEntity, String zoneName) {
        ObZoneEntity entity = RandomGenerator.nextObject(ObZoneEntity.class);
        entity.setName(zoneName);
        entity.setStatus(ObZoneStatus.RUNNING);
        entity.setCompactionStatus(ObCompactionStatus.IDLE);
        // Only the back-reference is set; the caller must add the zone to the cluster's zone list.
        entity.setCluster(obClusterEntity);
        entity.setArchitecture("x86_64");
        return entity;
    }

    private ObServerEntity createObServer(ObClusterEntity clusterEntity, ObZoneEntity zoneEntity, String serverIp) {
        ObServerEntity entity = RandomGenerator.nextObject(ObServerEntity.class);
        entity.setStatus(ObServerStatus.RUNNING);
        entity.setIp(serverIp);
        entity.setCluster(clusterEntity);
        entity.setZone(zoneEntity);
        // Every server starts without the rootserver flag; clusterWithZoneAndServer later sets it
        // on one server.
        entity.setWithRootserver(false);
        entity.setVersion("2.2.60_1868946-30b851033704796d1edcda7eb2801e450efc8d75(Apr 23 2020 19:07:59)");
        return entity;
    }

    public Map<String, Idc> idcName2IdcMap(String regionName, String idcNamePrefix, int count) {
        // Collectors.toMap throws IllegalStateException on duplicate keys. That cannot happen
        // here, because each name ends in a distinct position.
        return idcs(regionName, idcNamePrefix, count).stream().collect(Collectors.toMap(
            Idc::getName, idc -> idc));
    }

    public Map<Long, Idc> idcId2IdcMap(String regionName, String idcNamePrefix, int count) {
        // The ids run from 1 to count, so a zone overview with idcId k finds its IDC here when
        // count is at least k.
        return idcs(regionName, idcNamePrefix, count).stream().collect(Collectors.toMap(
            Idc::getId, idc -> idc));
    }

    private List<Idc> idcs(String regionName, String idcNamePrefix, int count) {
        return IntStream.range(1, 1 + count).mapToObj(pos -> {
            Idc idc = new Idc();
            idc.setId((long) pos);
            idc.setName(idcNamePrefix + pos);
            idc.setRegionName(regionName);
            return idc;
        }).collect(Collectors.toList());
    }

}
