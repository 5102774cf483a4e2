/*
 * Lombok data holder for one tenant as the application presents it: identifiers, owning cluster
 * with its type, status and sync state, tenant mode, protection settings, zone layout, status and
 * its analysis, primary and standby relations, tags and license options. Every field is a
 * reference type with no initializer, so each stays null until set. Two id pairs sit side by side,
 * id with obTenantId and clusterId with obClusterId, and nothing in the class links the members of
 * either pair.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.common.OcpClusterView;
import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterStatus;
import com.veldevel.ocp.core.constant.ob.cluster.ObClusterType;
import com.veldevel.ocp.core.constant.ob.cluster.ObLicenseOption;
import com.veldevel.ocp.core.constant.ob.cluster.ObSyncStatus;
import com.veldevel.ocp.core.constant.ob.tenant.TenantMode;
import com.veldevel.ocp.core.constant.ob.tenant.TenantStatus;
import com.veldevel.ocp.core.constant.ob.tenant.ZoneDeployMode;
import com.veldevel.ocp.core.operation.status.model.StatusAnalysis;
import com.veldevel.ocp.core.tag.model.Tag;
import com.veldevel.ocp.obsdk.accessor.standby.model.LogTransportMode;
import com.veldevel.ocp.obsdk.operator.tenant.model.RestoreDataMode;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantArbitrationStatus;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantProtectionLevel;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantProtectionMode;
import com.veldevel.ocp.obsdk.operator.tenant.model.TenantRole;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.Data;

@Data
public class Tenant {

    private Long id;

    private String name;

    private Long obTenantId;

    private String clusterName;

    private Long obClusterId;

    private Long clusterId;

    private Long arbitrationServiceId;

    private ObClusterType clusterType;

    private ObClusterStatus clusterStatus;

    private ObSyncStatus syncStatus;

    private TenantMode mode;

    private TenantProtectionMode protectionMode;

    private TenantProtectionLevel protectionLevel;

    private OffsetDateTime createTime;

    private String primaryZone;

    /**
     * A single String, not a list; this class neither splits nor checks it.
     */
    private String zoneList;

    private String locality;

    private TenantStatus status;

    private Long operatingTaskInstanceId;

    private StatusAnalysis statusAnalysis;

    /**
     * Boxed Boolean, so null is a third state beside false; unboxing null in a condition throws
     * NullPointerException.
     */
    private Boolean locked;

    /**
     * Also boxed and may be null, same as locked.
     */
    private Boolean readonly;

    private String obVersion;

    private String description;

    private Boolean sqlAuditEnabled;

    private TenantArbitrationStatus arbitrationStatus;

    private TenantRole role;

    private TenantServiceNameInfo serviceNameInfo;

    private LogTransportMode logTransportMode;

    private OcpClusterView ocpClusterView;

    private ZoneDeployMode zoneDeployMode;

    /**
     * Basic data of the related primary tenant, kept separately from the standby list below.
     */
    private BasicTenant basicPrimaryTenant;

    /**
     * Has no initializer, so it is null, not empty, until set.
     */
    private List<BasicTenant> basicStandbyTenantList;

    private List<Tag> tags;

    private LoadType loadType;

    private List<ObLicenseOption> options;

    private RestoreDataMode restoreDataMode;

}
