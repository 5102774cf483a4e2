/*
 * Converts OceanBase cluster data between its read-only overview row, the persisted entity graph
 * (cluster, zones, servers, certificate group, tenants), the service-level Cluster model and the
 * richer ClusterInfo view model, plus one resource-stats reshaping. The public conversions
 * delegate nested work to the protected helpers below: zones are rebuilt through the zone-list
 * helper, which in turn rebuilds each zone's servers. Tenants are handed to TenantMapper through
 * the map helper, and startup parameters pass through ObStartupParameters' map conversion. Every
 * method returns null for a null argument, and any field a method does not name is left at the
 * target's default.
 */
package com.veldevel.ocp.obops.cluster.util;

import com.veldevel.ocp.core.metadb.repo.certificate.CertificateGroupEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.model.alarm.AlarmSummary;
import com.veldevel.ocp.core.model.ob.CertificateGroup;
import com.veldevel.ocp.core.model.ob.RootServer;
import com.veldevel.ocp.core.model.obproxy.ObproxyCluster;
import com.veldevel.ocp.core.tag.model.Tag;
import com.veldevel.ocp.obops.cluster.model.Cluster;
import com.veldevel.ocp.obops.cluster.model.ClusterInfo;
import com.veldevel.ocp.obops.cluster.param.ObStartupParameters;
import com.veldevel.ocp.obops.common.model.Server;
import com.veldevel.ocp.obops.common.model.Zone;
import com.veldevel.ocp.obops.resource.model.ClusterResourceStats;
import com.veldevel.ocp.obops.resource.model.ServerResourceStats;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no fields, so one instance can serve any number of callers; every call builds new target
 * objects and never changes its source.
 */
public class ClusterMapperImpl implements ClusterMapper {

    /**
     * Builds a Cluster carrying only the columns the overview row has. Root servers and attributes
     * come from JSON text through the static ClusterMapper helpers, so any parsing rules and
     * failures are theirs. Topology, tenants and statistics stay unset.
     */
    public Cluster overviewToCluster(ObClusterOverview overview) {
        if (overview == null) {
            return null;
        }

        Cluster cluster = new Cluster();

        cluster.setId(overview.getId());
        cluster.setName(overview.getName());
        cluster.setVpcId(overview.getVpcId());
        cluster.setVpcName(overview.getVpcName());
        cluster.setObClusterId(overview.getObClusterId());
        cluster.setObVersion(overview.getObVersion());
        cluster.setStatus(overview.getStatus());
        cluster.setOrigin(overview.getOrigin());
        cluster.setType(overview.getType());
        // The overview's tenant count is boxed, and intValue would throw on null. A count of 12
        // becomes the int 12; a null count skips the setter and leaves the Cluster's own default.
        if (overview.getTenantCount() != null) {
            cluster.setTenantCount(overview.getTenantCount().intValue());
        }
        cluster.setSyncStatus(overview.getSyncStatus());
        cluster.setCreateTime(overview.getCreateTime());
        cluster.setCreator(overview.getCreator());
        cluster.setClusterMode(overview.getClusterMode());
        cluster.setPackageOperatingSystem(overview.getPackageOperatingSystem());
        cluster.setLoadType(overview.getLoadType());
        cluster.setLogServiceClusterId(overview.getLogServiceClusterId());
        // Both values are decoded from stored JSON columns rather than copied as objects, so the
        // result never shares state with the overview for these two fields.
        cluster.setRootServers(ClusterMapper.toRootSeverList(overview.getRootserverJson()));
        cluster.setAttributes(ClusterMapper.toClusterAttributes(overview.getAttributesJson()));

        return cluster;
    }

    /**
     * Field for field the same mapping as overviewToCluster, but the target is ClusterInfo. A
     * column added to the overview has to be mapped in both methods to show up in both models.
     */
    public ClusterInfo overviewToClusterInfo(ObClusterOverview overview) {
        if (overview == null) {
            return null;
        }

        ClusterInfo clusterInfo = new ClusterInfo();

        clusterInfo.setId(overview.getId());
        clusterInfo.setName(overview.getName());
        clusterInfo.setVpcId(overview.getVpcId());
        clusterInfo.setVpcName(overview.getVpcName());
        clusterInfo.setObClusterId(overview.getObClusterId());
        clusterInfo.setObVersion(overview.getObVersion());
        clusterInfo.setStatus(overview.getStatus());
        clusterInfo.setOrigin(overview.getOrigin());
        clusterInfo.setType(overview.getType());
        if (overview.getTenantCount() != null) {
            clusterInfo.setTenantCount(overview.getTenantCount().intValue());
        }
        clusterInfo.setSyncStatus(overview.getSyncStatus());
        clusterInfo.setCreateTime(overview.getCreateTime());
        clusterInfo.setCreator(overview.getCreator());
        clusterInfo.setClusterMode(overview.getClusterMode());
        clusterInfo.setPackageOperatingSystem(overview.getPackageOperatingSystem());
        clusterInfo.setLoadType(overview.getLoadType());
        clusterInfo.setLogServiceClusterId(overview.getLogServiceClusterId());
        clusterInfo.setRootServers(ClusterMapper.toRootSeverList(overview.getRootserverJson()));
        clusterInfo.setAttributes(ClusterMapper.toClusterAttributes(overview.getAttributesJson()));

        return clusterInfo;
    }

    /**
     * Copies a fully populated Cluster into a ClusterInfo, one setter per property, in declaration
     * order. Lists and startup parameters are copied into new containers; every other value,
     * mutable ones included, is passed by reference and stays shared between source and result.
     */
    public ClusterInfo clusterToClusterInfo(Cluster cluster) {
        if (cluster == null) {
            return null;
        }

        ClusterInfo clusterInfo = new ClusterInfo();

        clusterInfo.setId(cluster.getId());
        clusterInfo.setName(cluster.getName());
        clusterInfo.setVpcId(cluster.getVpcId());
        clusterInfo.setVpcName(cluster.getVpcName());
        clusterInfo.setObClusterId(cluster.getObClusterId());
        clusterInfo.setObVersion(cluster.getObVersion());
        clusterInfo.setMinObBuildVersion(cluster.getMinObBuildVersion());
        clusterInfo.setStatus(cluster.getStatus());
        clusterInfo.setOrigin(cluster.getOrigin());
        clusterInfo.setOperatingTaskInstanceId(cluster.getOperatingTaskInstanceId());
        clusterInfo.setStatusAnalysis(cluster.getStatusAnalysis());
        clusterInfo.setCompactionStatus(cluster.getCompactionStatus());
        clusterInfo.setRpmName(cluster.getRpmName());
        clusterInfo.setArchitecture(cluster.getArchitecture());
        clusterInfo.setType(cluster.getType());
        // new ArrayList makes a shallow copy. Adding or removing entries on the ClusterInfo list
        // leaves the Cluster's list alone, but both lists point at the same ObproxyCluster
        // objects. A null list is skipped, so the target keeps its default instead of receiving
        // null.
        List<ObproxyCluster> obproxyClusters = cluster.getObproxyClusters();
        if (obproxyClusters != null) {
            clusterInfo.setObproxyClusters(new ArrayList<ObproxyCluster>(obproxyClusters));
        }
        clusterInfo.setRegionCount(cluster.getRegionCount());
        clusterInfo.setTenantCount(cluster.getTenantCount());
        clusterInfo.setPartitionCount(cluster.getPartitionCount());
        clusterInfo.setServerCount(cluster.getServerCount());
        clusterInfo.setConsistentTime(cluster.getConsistentTime());
        clusterInfo.setDelayTime(cluster.getDelayTime());
        clusterInfo.setProtectionMode(cluster.getProtectionMode());
        clusterInfo.setRedoTransportMode(cluster.getRedoTransportMode());
        clusterInfo.setRedoTransportStatus(cluster.getRedoTransportStatus());
        clusterInfo.setSyncStatus(cluster.getSyncStatus());
        clusterInfo.setSyncInfo(cluster.getSyncInfo());
        clusterInfo.setZoneTopo(cluster.getZoneTopo());
        clusterInfo.setConfigUrl(cluster.getConfigUrl());

        // A new ObStartupParameters is filled with addAll so the ClusterInfo gets its own
        // container. With three parameters on the source, the clone holds the same three entries,
        // and later changes to either container do not show in the other.
        ObStartupParameters startupParameters = cluster.getStartupParameters();
        if (startupParameters != null) {
            ObStartupParameters clone = new ObStartupParameters();
            clone.addAll(startupParameters);
            clusterInfo.setStartupParameters(clone);
        }

        // Attributes are assigned directly, with no copy, so a change made through the ClusterInfo
        // is visible through the Cluster as well.
        clusterInfo.setAttributes(cluster.getAttributes());
        // The same null-guarded shallow copy as for obproxy clusters is repeated here for
        // operations, root servers, zones, tenants, and further down for alarm summaries and tags.
        List<String> availableOperations = cluster.getAvailableOperations();
        if (availableOperations != null) {
            clusterInfo.setAvailableOperations(new ArrayList<String>(availableOperations));
        }
        List<RootServer> rootServers = cluster.getRootServers();
        if (rootServers != null) {
            clusterInfo.setRootServers(new ArrayList<RootServer>(rootServers));
        }
        List<Zone> zones = cluster.getZones();
        if (zones != null) {
            clusterInfo.setZones(new ArrayList<Zone>(zones));
        }
        List<TenantInfo> tenants = cluster.getTenants();
        if (tenants != null) {
            clusterInfo.setTenants(new ArrayList<TenantInfo>(tenants));
        }
        clusterInfo.setCreateTime(cluster.getCreateTime());
        clusterInfo.setUpdateTime(cluster.getUpdateTime());
        clusterInfo.setCreator(cluster.getCreator());
        clusterInfo.setClusterMode(cluster.getClusterMode());
        List<AlarmSummary> alarmSummaries = cluster.getAlarmSummaries();
        if (alarmSummaries != null) {
            clusterInfo.setAlarmSummaries(new ArrayList<AlarmSummary>(alarmSummaries));
        }
        // Resource and performance statistics, sync info, zone topology and the certificate group
        // are all shared by reference, not copied.
        clusterInfo.setResourceStats(cluster.getResourceStats());
        clusterInfo.setPerformanceStats(cluster.getPerformanceStats());
        clusterInfo.setFailToQueryFromObReason(cluster.getFailToQueryFromObReason());
        clusterInfo.setOcpCluster(cluster.getOcpCluster());
        // Primitive boolean getters feed these two setters, so they always carry true or false.
        // The cgroup pair uses get-style getters and copies whatever value the source holds.
        clusterInfo.setDeadLockDetectionEnabled(cluster.isDeadLockDetectionEnabled());
        clusterInfo.setCgroupEnabled(cluster.getCgroupEnabled());
        clusterInfo.setEnableCgroup(cluster.getEnableCgroup());
        clusterInfo.setOversellingFactor(cluster.getOversellingFactor());
        clusterInfo.setOriginalPrimary(cluster.isOriginalPrimary());
        clusterInfo.setArbitrationServiceInfo(cluster.getArbitrationServiceInfo());
        clusterInfo.setArbitrationServiceGroup(cluster.getArbitrationServiceGroup());
        clusterInfo.setObArbitrationStatus(cluster.getObArbitrationStatus());
        List<Tag> tags = cluster.getTags();
        if (tags != null) {
            clusterInfo.setTags(new ArrayList<Tag>(tags));
        }
        clusterInfo.setPackageOperatingSystem(cluster.getPackageOperatingSystem());
        clusterInfo.setLoadType(cluster.getLoadType());
        clusterInfo.setCertificateGroup(cluster.getCertificateGroup());
        clusterInfo.setObStartTime(cluster.getObStartTime());
        clusterInfo.setObLicenseInfo(cluster.getObLicenseInfo());
        clusterInfo.setJvmEnvConfig(cluster.getJvmEnvConfig());
        clusterInfo.setObjectStorageRef(cluster.getObjectStorageRef());
        clusterInfo.setLogserviceRef(cluster.getLogserviceRef());
        clusterInfo.setCredentialId(cluster.getCredentialId());
        clusterInfo.setLogServiceClusterId(cluster.getLogServiceClusterId());

        return clusterInfo;
    }

    /**
     * Builds a ClusterInfo from the persisted entity graph. Only persisted columns and the nested
     * zones, certificate group, startup parameters and tenants are filled. VPC data, root servers,
     * tags and statistics stay unset and have to be added by the caller.
     */
    @Override
    public ClusterInfo clusterEntityToClusterInfo(ObClusterEntity obClusterEntity) {
        if (obClusterEntity == null) {
            return null;
        }

        ClusterInfo clusterInfo = new ClusterInfo();

        clusterInfo.setId(obClusterEntity.getId());
        clusterInfo.setName(obClusterEntity.getName());
        clusterInfo.setObClusterId(obClusterEntity.getObClusterId());
        clusterInfo.setObVersion(obClusterEntity.getObVersion());
        clusterInfo.setStatus(obClusterEntity.getStatus());
        clusterInfo.setOrigin(obClusterEntity.getOrigin());
        clusterInfo.setCompactionStatus(obClusterEntity.getCompactionStatus());
        clusterInfo.setArchitecture(obClusterEntity.getArchitecture());
        clusterInfo.setType(obClusterEntity.getType());
        clusterInfo.setSyncStatus(obClusterEntity.getSyncStatus());
        // Zones are rebuilt as new Zone objects, and each zone's servers as new Server objects, so
        // nothing in the result aliases the entity graph. A null zone list gives a null list.
        clusterInfo.setZones(obZoneEntityListToZoneList(obClusterEntity.getZones()));
        clusterInfo.setCreateTime(obClusterEntity.getCreateTime());
        clusterInfo.setUpdateTime(obClusterEntity.getUpdateTime());
        clusterInfo.setCreator(obClusterEntity.getCreator());
        clusterInfo.setClusterMode(obClusterEntity.getClusterMode());
        clusterInfo.setPackageOperatingSystem(obClusterEntity.getPackageOperatingSystem());
        clusterInfo.setLoadType(obClusterEntity.getLoadType());
        // Only the certificate group's id, name and description survive the conversion.
        clusterInfo.setCertificateGroup(certificateGroupEntityToCertificateGroup(obClusterEntity.getCertificateGroup()));
        clusterInfo.setObStartTime(obClusterEntity.getObStartTime());
        clusterInfo.setCredentialId(obClusterEntity.getCredentialId());
        clusterInfo.setLogServiceClusterId(obClusterEntity.getLogServiceClusterId());
        // The stored parameter map is turned back into an ObStartupParameters through its static
        // fromMap factory.
        clusterInfo.setStartupParameters(ObStartupParameters.fromMap(obClusterEntity.getStartupParameters()));
        // Tenant conversion is handed element by element to the shared TenantMapper instance
        // through the map helper, keeping tenant rules in one place.
        clusterInfo.setTenants(map(obClusterEntity.getTenants(), TenantMapper.INSTANCE::tenantEntityToTenantInfo));

        return clusterInfo;
    }

    /**
     * Inverse of clusterEntityToCluster: assembles an ObClusterEntity with its builder from the
     * subset of Cluster properties that are persisted. Runtime-only data such as statistics, tags,
     * alarm summaries and available operations is not written.
     */
    @Override
    public ObClusterEntity clusterToEntity(Cluster cluster) {
        if (cluster == null) {
            return null;
        }

        // The entity is assembled through its builder, so no entity object exists until build runs
        // at the end.
        ObClusterEntity.ObClusterEntityBuilder obClusterEntity = ObClusterEntity.builder();

        obClusterEntity.id(cluster.getId());
        obClusterEntity.createTime(cluster.getCreateTime());
        obClusterEntity.updateTime(cluster.getUpdateTime());
        obClusterEntity.creator(cluster.getCreator());
        obClusterEntity.name(cluster.getName());
        obClusterEntity.obVersion(cluster.getObVersion());
        obClusterEntity.obClusterId(cluster.getObClusterId());
        obClusterEntity.type(cluster.getType());
        obClusterEntity.status(cluster.getStatus());
        obClusterEntity.origin(cluster.getOrigin());
        obClusterEntity.syncStatus(cluster.getSyncStatus());
        obClusterEntity.compactionStatus(cluster.getCompactionStatus());
        obClusterEntity.architecture(cluster.getArchitecture());
        obClusterEntity.loadType(cluster.getLoadType());
        // Zones and their servers are converted into new entity objects through the protected list
        // helpers, keeping each list's order and size.
        obClusterEntity.zones(zoneListToObZoneEntityList(cluster.getZones()));
        obClusterEntity.logServiceClusterId(cluster.getLogServiceClusterId());
        obClusterEntity.credentialId(cluster.getCredentialId());
        obClusterEntity.certificateGroup(certificateGroupToCertificateGroupEntity(cluster.getCertificateGroup()));
        obClusterEntity.packageOperatingSystem(cluster.getPackageOperatingSystem());
        obClusterEntity.obStartTime(cluster.getObStartTime());
        obClusterEntity.clusterMode(cluster.getClusterMode());
        // toMap is called on the startup parameters with no null check, so the Cluster must carry
        // non-null startup parameters before it is passed in.
        obClusterEntity.startupParameters(cluster.getStartupParameters().toMap());
        // Tenants go the opposite way through the same map helper, turning TenantInfo objects into
        // tenant entities.
        obClusterEntity.tenants(map(cluster.getTenants(), TenantMapper.INSTANCE::tenantInfoToEntity));

        return obClusterEntity.build();
    }

    /**
     * Same mapping as clusterEntityToClusterInfo, with a Cluster as the target. A field converted
     * through clusterToEntity and back through here keeps its value only if both methods name it.
     */
    @Override
    public Cluster clusterEntityToCluster(ObClusterEntity obClusterEntity) {
        if (obClusterEntity == null) {
            return null;
        }

        Cluster cluster = new Cluster();

        cluster.setId(obClusterEntity.getId());
        cluster.setName(obClusterEntity.getName());
        cluster.setObClusterId(obClusterEntity.getObClusterId());
        cluster.setObVersion(obClusterEntity.getObVersion());
        cluster.setStatus(obClusterEntity.getStatus());
        cluster.setOrigin(obClusterEntity.getOrigin());
        cluster.setCompactionStatus(obClusterEntity.getCompactionStatus());
        cluster.setArchitecture(obClusterEntity.getArchitecture());
        cluster.setType(obClusterEntity.getType());
        cluster.setSyncStatus(obClusterEntity.getSyncStatus());
        cluster.setZones(obZoneEntityListToZoneList(obClusterEntity.getZones()));
        cluster.setCreateTime(obClusterEntity.getCreateTime());
        cluster.setUpdateTime(obClusterEntity.getUpdateTime());
        cluster.setCreator(obClusterEntity.getCreator());
        cluster.setClusterMode(obClusterEntity.getClusterMode());
        cluster.setPackageOperatingSystem(obClusterEntity.getPackageOperatingSystem());
        cluster.setLoadType(obClusterEntity.getLoadType());
        cluster.setCertificateGroup(certificateGroupEntityToCertificateGroup(obClusterEntity.getCertificateGroup()));
        cluster.setObStartTime(obClusterEntity.getObStartTime());
        cluster.setCredentialId(obClusterEntity.getCredentialId());
        cluster.setLogServiceClusterId(obClusterEntity.getLogServiceClusterId());
        cluster.setStartupParameters(ObStartupParameters.fromMap(obClusterEntity.getStartupParameters()));
        cluster.setTenants(map(obClusterEntity.getTenants(), TenantMapper.INSTANCE::tenantEntityToTenantInfo));

        return cluster;
    }

    /**
     * Reshapes one server's resource statistics into the cluster-level type by copying each CPU,
     * memory, log-disk and data-disk figure unchanged. No summing happens here, so a single server
     * with 32 CPUs total yields cluster stats with 32 CPUs total.
     */
    public ClusterResourceStats fromServerResourceStats(ServerResourceStats resourceStats) {
        if (resourceStats == null) {
            return null;
        }

        ClusterResourceStats clusterResourceStats = new ClusterResourceStats();

        clusterResourceStats.setUnitCount(resourceStats.getUnitCount());
        clusterResourceStats.setCpuTotal(resourceStats.getCpuTotal());
        clusterResourceStats.setCpuAssigned(resourceStats.getCpuAssigned());
        clusterResourceStats.setCpuTotalMin(resourceStats.getCpuTotalMin());
        clusterResourceStats.setCpuTotalMax(resourceStats.getCpuTotalMax());
        clusterResourceStats.setCpuAssignedMin(resourceStats.getCpuAssignedMin());
        clusterResourceStats.setCpuAssignedMax(resourceStats.getCpuAssignedMax());
        clusterResourceStats.setMemoryTotalByte(resourceStats.getMemoryTotalByte());
        clusterResourceStats.setMemoryAssignedByte(resourceStats.getMemoryAssignedByte());
        clusterResourceStats.setLogDiskTotalByte(resourceStats.getLogDiskTotalByte());
        clusterResourceStats.setLogDiskAssignedByte(resourceStats.getLogDiskAssignedByte());
        clusterResourceStats.setLogDiskUsedByte(resourceStats.getLogDiskUsedByte());
        clusterResourceStats.setDataDiskTotalByte(resourceStats.getDataDiskTotalByte());
        clusterResourceStats.setDataDiskUsedByte(resourceStats.getDataDiskUsedByte());
        clusterResourceStats.setSystemMemoryByte(resourceStats.getSystemMemoryByte());
        clusterResourceStats.setDataDiskAllocatedByte(resourceStats.getDataDiskAllocatedByte());

        return clusterResourceStats;
    }

    /**
     * Copies one server entity's address, ports, install and run paths, status and timing fields
     * into a new Server model.
     */
    protected Server obServerEntityToServer(ObServerEntity obServerEntity) {
        if (obServerEntity == null) {
            return null;
        }

        Server server = new Server();

        server.setId(obServerEntity.getId());
        server.setIp(obServerEntity.getIp());
        server.setPort(obServerEntity.getPort());
        server.setSqlPort(obServerEntity.getSqlPort());
        server.setRunUser(obServerEntity.getRunUser());
        server.setRunPath(obServerEntity.getRunPath());
        server.setInstallPath(obServerEntity.getInstallPath());
        server.setVersion(obServerEntity.getVersion());
        server.setWithRootserver(obServerEntity.getWithRootserver());
        server.setStatus(obServerEntity.getStatus());
        server.setInnerStatus(obServerEntity.getInnerStatus());
        server.setUpdateTime(obServerEntity.getUpdateTime());
        server.setHostId(obServerEntity.getHostId());
        server.setStartTime(obServerEntity.getStartTime());
        server.setStopTime(obServerEntity.getStopTime());

        return server;
    }

    /**
     * Maps each server entity in order, so the result has the same size and order as the input. A
     * null element becomes a null entry, because the element mapper returns null for null.
     */
    protected List<Server> obServerEntityListToServerList(List<ObServerEntity> obServerEntityList) {
        if (obServerEntityList == null) {
            return null;
        }

        // The list is created at the input's size because every input element yields exactly one
        // output entry.
        List<Server> list = new ArrayList<>(obServerEntityList.size());
        for (ObServerEntity obServerEntity : obServerEntityList) {
            list.add(obServerEntityToServer(obServerEntity));
        }

        return list;
    }

    /**
     * Builds a Zone and rebuilds its nested servers as well. Three server entities in a zone
     * become a Zone holding three new Server objects.
     */
    protected Zone obZoneEntityToZone(ObZoneEntity obZoneEntity) {
        if (obZoneEntity == null) {
            return null;
        }

        Zone zone = new Zone();

        zone.setId(obZoneEntity.getId());
        zone.setName(obZoneEntity.getName());
        zone.setIdcId(obZoneEntity.getIdcId());
        zone.setArchitecture(obZoneEntity.getArchitecture());
        zone.setPackageOperatingSystem(obZoneEntity.getPackageOperatingSystem());
        zone.setServers(obServerEntityListToServerList(obZoneEntity.getServers()));
        zone.setStatus(obZoneEntity.getStatus());
        zone.setInnerStatus(obZoneEntity.getInnerStatus());
        zone.setCompactionStatus(obZoneEntity.getCompactionStatus());
        zone.setCreateTime(obZoneEntity.getCreateTime());
        zone.setUpdateTime(obZoneEntity.getUpdateTime());

        return zone;
    }

    /**
     * Same order- and size-keeping list mapping as for servers, applied to zones, with each zone
     * mapping its own servers in turn.
     */
    protected List<Zone> obZoneEntityListToZoneList(List<ObZoneEntity> obZoneEntityList) {
        if (obZoneEntityList == null) {
            return null;
        }

        List<Zone> list = new ArrayList<>(obZoneEntityList.size());
        for (ObZoneEntity obZoneEntity : obZoneEntityList) {
            list.add(obZoneEntityToZone(obZoneEntity));
        }

        return list;
    }

    /**
     * Keeps only id, name and description when turning a certificate group entity into its model.
     */
    protected CertificateGroup certificateGroupEntityToCertificateGroup(
            CertificateGroupEntity certificateGroupEntity) {
        if (certificateGroupEntity == null) {
            return null;
        }

        CertificateGroup.CertificateGroupBuilder certificateGroup = CertificateGroup.builder();

        certificateGroup.id(certificateGroupEntity.getId());
        certificateGroup.name(certificateGroupEntity.getName());
        certificateGroup.description(certificateGroupEntity.getDescription());

        return certificateGroup.build();
    }

    /**
     * Mirror of obServerEntityToServer; the server entity is built through its builder rather than
     * setters.
     */
    protected ObServerEntity serverToObServerEntity(Server server) {
        if (server == null) {
            return null;
        }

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

    /**
     * Converts servers one to one into entities, keeping order, size and any null entries.
     */
    protected List<ObServerEntity> serverListToObServerEntityList(List<Server> serverList) {
        if (serverList == null) {
            return null;
        }

        List<ObServerEntity> list = new ArrayList<>(serverList.size());
        for (Server server : serverList) {
            list.add(serverToObServerEntity(server));
        }

        return list;
    }

    /**
     * Unlike the server and cluster entities, the zone entity is filled through setters on a new
     * instance. Its servers are converted into new entities too, so the returned graph shares no
     * objects with the Zone.
     */
    protected ObZoneEntity zoneToObZoneEntity(Zone zone) {
        if (zone == null) {
            return null;
        }

        ObZoneEntity obZoneEntity = new ObZoneEntity();

        obZoneEntity.setId(zone.getId());
        obZoneEntity.setCreateTime(zone.getCreateTime());
        obZoneEntity.setUpdateTime(zone.getUpdateTime());
        obZoneEntity.setName(zone.getName());
        obZoneEntity.setArchitecture(zone.getArchitecture());
        obZoneEntity.setPackageOperatingSystem(zone.getPackageOperatingSystem());
        obZoneEntity.setIdcId(zone.getIdcId());
        obZoneEntity.setStatus(zone.getStatus());
        obZoneEntity.setInnerStatus(zone.getInnerStatus());
        obZoneEntity.setCompactionStatus(zone.getCompactionStatus());
        obZoneEntity.setServers(serverListToObServerEntityList(zone.getServers()));

        return obZoneEntity;
    }

    /**
     * Zone counterpart of serverListToObServerEntityList, called by clusterToEntity; a null zone
     * list gives null rather than an empty list.
     */
    protected List<ObZoneEntity> zoneListToObZoneEntityList(List<Zone> zoneList) {
        if (zoneList == null) {
            return null;
        }

        List<ObZoneEntity> list = new ArrayList<>(zoneList.size());
        for (Zone zone : zoneList) {
            list.add(zoneToObZoneEntity(zone));
        }

        return list;
    }

    /**
     * Inverse of certificateGroupEntityToCertificateGroup, carrying the same three fields through
     * the entity builder.
     */
    protected CertificateGroupEntity certificateGroupToCertificateGroupEntity(CertificateGroup certificateGroup) {
        if (certificateGroup == null) {
            return null;
        }

        CertificateGroupEntity.CertificateGroupEntityBuilder certificateGroupEntity = CertificateGroupEntity.builder();

        certificateGroupEntity.id(certificateGroup.getId());
        certificateGroupEntity.name(certificateGroup.getName());
        certificateGroupEntity.description(certificateGroup.getDescription());

        return certificateGroupEntity.build();
    }
}
