/*
 * Declares the metadata data-access layer for clusters, zones and servers. Lookups come in three
 * shapes, told apart by name and return type: nullSafe methods return an entity, try, find and get
 * methods return an Optional that is empty when nothing matches, and list or Page methods return
 * collections. Writes include unconditional status updates, compare-and-update methods that take
 * an old and a new status, single-field updates, saves and deletes. Cluster ids can also come from
 * a local sequence that can be configured, read and generated.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObServerStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObSyncStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObZoneStatus;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObLicenseInfoEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObServerOverview;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneEntity;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObZoneOverview;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;
import com.veldevel.ocp.obsdk.operator.compaction.model.ObCompactionStatus;

import java.time.OffsetDateTime;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ClusterDaoManager {

    ObClusterEntity nullSafeGetCluster(Long clusterId);

    /**
     * Returns an Optional, so a missing cluster shows up as an empty value instead of going
     * through the nullSafeGetCluster path.
     */
    Optional<ObClusterEntity> tryGetObClusterById(Long clusterId);

    List<ObClusterEntity> allCluster();

    ObClusterOverview nullSafeGetClusterOverview(Long clusterId);

    List<ObClusterOverview> allClusterOverviews();

    List<ObClusterOverview> allPrimaryClusterOverviews();

    List<ObClusterOverview> listClusterOverviewsByIds(List<Long> clusterIds);

    List<Long> allClusterIds();

    List<String> clusterNamesByIds(List<Long> clusterIds);

    ObZoneEntity nullSafeGetZone(Long clusterId, String zoneName);

    /**
     * Has the same empty parameter list and return type as allClusterOverviews, so callers choose
     * between the two by name alone.
     */
    List<ObClusterOverview> findAllClusterOverviews();

    Optional<ObServerEntity> getObServer(Long serverId);

    ObServerEntity nullSafeGetServer(Long serverId);

    /**
     * Takes the same ip and Integer port pair as nullSafeGetServer(String, Integer) below, and
     * both return a single ObServerEntity.
     */
    ObServerEntity nullSafeGetServerByIpAndSqlPort(String ip, Integer port);

    ObServerEntity nullSafeGetServer(String ip, Integer sqlPort);

    ObServerEntity getServerByIp(String ip);

    /**
     * Optional counterpart of getServerByIp, which returns the entity directly.
     */
    Optional<ObServerEntity> findServerByIp(String ip);

    List<ObServerEntity> getServersByIdIn(List<Long> serverIds);

    /**
     * Takes each server as one string that combines ip and SQL port, unlike the two-argument
     * lookups above.
     */
    List<ObServerEntity> getServerListByIpAndSqlPort(List<String> ipAndSqlPorts);

    List<ObServerEntity> getServerListByAddress(List<String> addresses);

    /**
     * Limits the host lookup to one cluster, unlike nullSafeGetObServerByHostId, which takes the
     * host id alone.
     */
    ObServerEntity findObServerEntity(Long clusterId, Long hostId);

    ObServerEntity nullSafeGetObServerByHostId(Long hostId);

    ObClusterEntity getClusterByHostId(Long hostId);

    List<ObClusterEntity> listClusters(String clusterName);

    List<ObClusterEntity> listClusterByArbIdIn(List<Long> arbIds);

    List<ObClusterEntity> listClusterByLogServiceClusterId(Long logServiceClusterId);

    /**
     * Overload of listClusters(String) that also filters by ObClusterType.
     */
    List<ObClusterEntity> listClusters(String clusterName, ObClusterType obClusterType);

    /**
     * Takes a cluster name together with an obClusterId. getByNameAndObClusterId below has the
     * same parameters but returns an Optional.
     */
    ObClusterEntity nullSafeGetByNameAndObClusterId(String clusterName, Long obClusterId);

    Optional<ObClusterEntity> getByNameAndObClusterId(String clusterName, Long obClusterId);

    /**
     * Returns one page of clusters of the given type. Page number, size and sort come from the
     * Pageable, and the Spring Page carries the total count as well as the current page's
     * entities.
     */
    Page<ObClusterEntity> queryCluster(ObClusterType type, Pageable pageable);

    /**
     * Overloaded by obClusterId and by cluster name, and each form returns one entity.
     * getStandbyClusters returns a list for a name.
     */
    ObClusterEntity getPrimaryCluster(Long obClusterId);

    ObClusterEntity getPrimaryCluster(String clusterName);

    List<ObClusterEntity> getStandbyClusters(String clusterName);

    ObServerEntity getRootServer(Long clusterId);

    List<ObServerEntity> getRootServers(Long clusterId);

    List<ObServerEntity> getServers(Long clusterId);

    Map<Long, String> getClusterFullVersion();

    /**
     * Existence checks come in exist and not-exist pairs over the same arguments (name; name and
     * type; name and id), so callers can write either form. isClusterExist(Long) and
     * isObClusterIdExist have no negated partner.
     */
    boolean isClusterNotExist(String clusterName);

    boolean isClusterExist(String clusterName);

    boolean isClusterExist(Long clusterId);

    boolean isClusterNotExist(String clusterName, ObClusterType obClusterType);

    boolean isClusterExist(String clusterName, ObClusterType obClusterType);

    boolean isClusterNotExist(String clusterName, Long clusterId);

    boolean isClusterExist(String clusterName, Long clusterId);

    boolean isObClusterIdExist(Long obClusterId);

    /**
     * Zone existence is scoped by cluster id and zone name, and isZoneNotExist on the next method
     * is its negated form.
     */
    boolean isZoneExist(Long clusterId, String zoneName);

    boolean isZoneNotExist(Long clusterId, String zoneName);

    ObClusterEntity save(ObClusterEntity obClusterEntity);

    /**
     * Overloaded with updateCluster(Long, ObCompactionStatus) below: the type of the second
     * argument alone decides whether the cluster status or the compaction status is written.
     */
    void updateCluster(Long clusterId, ObClusterStatus status);

    /**
     * Conditional form of updateCluster: takes the status the cluster is expected to hold and the
     * new one, and returns an int where the unconditional update returns nothing.
     */
    int compareAndUpdateStatus(Long clusterId, ObClusterStatus status, ObClusterStatus newStatus);

    void updateClusterArbitration(Long clusterId, Long arbitrationId);

    void updateClusterCertificateGroup(Long clusterId, Long certificateGroupId);

    /**
     * Applies one arbitration id to a whole list of clusters in one call, instead of repeated
     * updateClusterArbitration calls.
     */
    void updateAllClusterArbitration(List<Long> clusterIds, Long arbitrationId);

    void updateCluster(Long clusterId, ObCompactionStatus compactionStatus);

    void updateClusterVersion(Long clusterId, String obVersion);

    void updateClusterType(Long clusterId, ObClusterType clusterType);

    /**
     * Finds the row by clusterName and obClusterId instead of the clusterId key that most updates
     * here use.
     */
    void updateClusterName(String clusterName, Long obClusterId, String name);

    void updateRootServerJson(Long clusterId, String rootServerJson);

    /**
     * The only update here that returns a long, and it is keyed by obClusterId instead of
     * clusterId.
     */
    long updateClusterSnapshotId(Long obClusterId, Long snapshotId);

    void updateClusterSyncStatus(Long clusterId, ObSyncStatus status);

    void updateClusterAttributes(Long clusterId, ClusterAttributes clusterAttributes);

    /**
     * Overloaded: a server can be addressed by ip and SQL port, or by its Long id in the next
     * method.
     */
    void updateServer(String ip, Integer sqlPort, ObServerStatus status);

    void updateServer(Long serverId, ObServerStatus status);

    /**
     * Compare-and-update for a server: oldStatus is the value the row is expected to hold, and the
     * int result lets callers tell whether the expectation matched.
     */
    int compareAndUpdateServerStatus(Long id, ObServerStatus oldStatus, ObServerStatus newStatus);

    void updateServerRunPath(Long id, String runPath);

    void updateServerInstallPath(Long id, String path);

    void updateZone(Long clusterId, String zoneName, ObZoneStatus status);

    void updateZoneArch(Long clusterId, String zoneName, String arch);

    void updateZonePackageOs(Long clusterId, String zoneName, String packageOs);

    void deleteCluster(Long clusterId);

    /**
     * save is overloaded for cluster, zone and server entities. The argument type decides which
     * kind is persisted, and each form returns the saved entity.
     */
    ObZoneEntity save(ObZoneEntity zoneEntity);

    void deleteZone(Long zoneId);

    /**
     * Takes a host group id and a zone name rather than the zone id that deleteZone takes.
     */
    void deleteZoneAndServer(Long hostGroupId, String zoneName);

    ObServerEntity save(ObServerEntity serverEntity);

    void saveAll(List<ObServerEntity> newServers);

    List<ObZoneOverview> allZoneOverviews();

    List<ObServerOverview> allServerOverviews();

    void deleteServer(Long serverId);

    List<ObZoneOverview> zoneOverviewsByClusterId(Long clusterId);

    List<ObServerOverview> serverOverviewsByClusterId(Long clusterId);

    List<ObZoneEntity> findAllByClusterId(Long clusterId);

    /**
     * Same parameter and return types as nullSafeGetObServerByHostId above.
     */
    ObServerEntity nullSafeGetServerByHostId(Long hostId);

    /**
     * Reads from the local sequence whose start and increment are passed to
     * setObClusterIdFromLocalSequence.
     */
    Long getNextObClusterIdFromLocalSequence();

    void setObClusterIdFromLocalSequence(Long start, Long incrementBy);

    Long generateObClusterId();

    void updateLoadType(Long clusterId, LoadType loadType);

    /**
     * Bulk form of updateCluster(Long, ObClusterStatus): writes one status to every id in the
     * list, with no expected-status check.
     */
    void batchUpdateClusterStatus(List<Long> clusterIds, ObClusterStatus status);

    List<ObClusterEntity> listObClusterByIdIn(Collection<Long> toDeleteIds);

    /**
     * Takes a primitive long cluster id, so unlike the Long-keyed methods it cannot receive null.
     */
    void updateClusterObStartTime(long clusterId, OffsetDateTime obStartTime);

    List<ObClusterEntity> listByCertificateGroupId(Long certificateGroupId);

    /**
     * Collection-based companion of listByCertificateGroupId, covering several certificate groups
     * in one call.
     */
    List<ObClusterEntity> listByCertificateGroupIdIn(Collection<Long> certificateGroupIds);

    List<ObClusterEntity> findByNameAndTypeAndSyncStatus(String name, ObClusterType type, ObSyncStatus syncStatus);

    void updateClusterMode(Long clusterId, ClusterMode clusterMode);

    /**
     * Keyed by obClusterId, like updateCredentialId and updateAttributesJson below.
     */
    void clearLogServiceClusterId(Long obClusterId);

    /**
     * Takes the ClusterAttributes together with the cluster id, where updateClusterAttributes
     * takes the same pair to write attributes.
     */
    void clearObjectStorageBinding(Long clusterId, ClusterAttributes clusterAttributes);

    void updateCredentialId(Long obClusterId, Long credentialId);

    void updateAttributesJson(Long obClusterId, String attributesJson);

    /**
     * Returns a single license entity for the cluster rather than a list.
     */
    ObLicenseInfoEntity getLatestLicense(Long clusterId);
}
