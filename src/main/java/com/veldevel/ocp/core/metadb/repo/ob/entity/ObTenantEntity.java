/*
 * Metadata record of one tenant in a cluster: identity, mode and role, status and lock flags, zone
 * placement and locality, workload, standby and arbitration settings, and service name. The zone
 * list is stored as one ';'-joined string, and getZoneList splits it on read. getClusterId reads
 * through the obCluster reference.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.ob.tenant.ServiceNameStatus;
import com.veldevel.ocp.core.constant.ob.tenant.TenantMode;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.core.constant.ob.tenant.ZoneDeployMode;
import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantArbitrationStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@Data
public class ObTenantEntity {

    /**
     * String.split takes this as a regex; ';' has no special meaning there, so it splits
     * literally.
     */
    private static final String ZONE_LIST_SEPARATOR = ";";

    private Long id;

    private OffsetDateTime createTime;

    private String name;

    private Long obTenantId;

    private TenantMode mode;

    private TenantRole role;

    private TenantStatus status;

    private Boolean locked;

    private Boolean readonly;

    private String primaryZone;

    /**
     * Zone names joined by ";", e.g. "zone1;zone2".
     */
    private String zoneListStr;

    private String locality;

    private String description;

    private LoadType loadType;

    private ZoneDeployMode zoneDeployMode;

    private LogTransportMode logTransportMode;

    private TenantArbitrationStatus arbitrationStatus;

    private String serviceName;

    private ServiceNameStatus serviceNameStatus;

    /**
     * Excluded from toString and equals/hashCode because ObClusterEntity.tenants includes this
     * tenant.
     */
    @ToString.Exclude
    @EqualsAndHashCode.Exclude
    private ObClusterEntity obCluster;

    /**
     * Null when obCluster is unset; no clusterId field exists, so this getter derives it each
     * time.
     */
    public Long getClusterId() {
        return obCluster == null ? null : obCluster.getId();
    }

    public List<String> getZoneList() {
        // A null or empty string gives an empty list, not a list holding one empty name.
        if (StringUtils.isEmpty(zoneListStr)) {
            return new ArrayList<>();
        }
        // E.g. "zone1;zone2" gives [zone1, zone2], and split drops trailing empties, so "zone1;"
        // gives [zone1]. The list can be modified, but changes do not update zoneListStr.
        return new ArrayList<>(Arrays.asList(zoneListStr.split(ZONE_LIST_SEPARATOR)));
    }

}
