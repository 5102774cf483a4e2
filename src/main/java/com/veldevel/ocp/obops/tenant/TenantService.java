/*
 * Declares read and query operations on tenants as Tenant and TenantInfo models, plus small edits
 * such as whitelist, description, tags and zone deploy mode. Lists come either paged through
 * Pageable or whole, and single lookups come by tenant id or by cluster id plus name. Status
 * analysis streams its output as server-sent events over a reactive Flux.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.constant.ob.tenant.ZoneDeployMode;
import com.veldevel.ocp.core.tag.param.ResourceTagRequest;
import com.veldevel.ocp.obops.common.model.Charset;
import com.veldevel.ocp.obops.common.model.ClusterPerformanceConfig;
import com.veldevel.ocp.obops.common.model.TenantMinTableScn;
import com.veldevel.ocp.obops.common.model.Zone;
import com.veldevel.ocp.obops.common.param.QueryTenantParam;
import com.veldevel.ocp.obops.tenant.model.ObproxyAndConnectionString;
import com.veldevel.ocp.obops.tenant.model.Tenant;
import com.veldevel.ocp.obops.tenant.model.TenantInfo;
import com.veldevel.ocp.obops.tenant.model.TenantNodesInfo;
import com.veldevel.ocp.obops.tenant.param.ObTenantStatusAnalyzeParam;

import java.time.OffsetDateTime;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.http.codec.ServerSentEvent;

import reactor.core.publisher.Flux;

public interface TenantService {

    /**
     * Returns one page of matches plus the total count, as Spring Data Page does.
     */
    Page<Tenant> listTenant(QueryTenantParam param, Pageable pageable);

    Page<Tenant> listTenantView(QueryTenantParam param, Pageable pageable);

    List<Tenant> listAllTenant();

    List<Tenant> listAllTenantWithAuth();

    List<Tenant> listStandbyTenant(Long tenantId);

    List<Tenant> listTenantByClusterId(Long clusterId);

    /**
     * Kept for existing callers; marked Deprecated.
     */
    @Deprecated
    Page<Tenant> listTenantWithSys(QueryTenantParam param, Pageable pageable);

    List<Charset> listCharsets(Long tenantId);

    List<Zone> listObClusterZones(Long clusterId);

    TenantInfo getTenantInfo(Long tenantId);

    TenantInfo getTenantSummary(Long tenantId);

    /**
     * Looks up by cluster id plus tenant name instead of internal tenant id.
     */
    TenantInfo getTenantInfo(Long clusterId, String tenantName);

    Tenant getTenant(Long tenantId);

    /**
     * Optional form of getTenant, for callers that must handle a missing tenant without relying on
     * getTenant's behaviour.
     */
    Optional<Tenant> tryGetTenant(Long tenantId);

    Tenant getTenant(Long clusterId, String tenantName);

    boolean isTenantExist(Long tenantId);

    List<ObproxyAndConnectionString> getConnectionStringTemplates(Long tenantId);

    List<ObproxyAndConnectionString> getConnectionUrlTemplates(Long tenantId);

    void modifyWhitelist(Long tenantId, String iplist);

    void modifyDescription(Long tenantId, String description);

    List<TenantMinTableScn> listTenantMinTableScnTimes(Long tenantId);

    ClusterPerformanceConfig getClusterPerfConfig(Long clusterId);

    TenantInfo tagResource(Long tenantId, List<ResourceTagRequest> tagRequests);

    TenantNodesInfo getTenantNodes(Long tenantId);

    List<Zone> listZoneByTenantId(Long tenantId);

    /**
     * Emits results as a Flux of ServerSentEvent strings, so callers subscribe to a stream rather
     * than receiving one value.
     */
    Flux<ServerSentEvent<String>> analyzeTenantStatus(Long clusterId, ObTenantStatusAnalyzeParam param);

    /**
     * Maps an OffsetDateTime to a Long within the given cluster.
     */
    Long dateTimeToScn(Long clusterId, OffsetDateTime dateTime);

    void switchZoneDeployMode(Long tenantId, ZoneDeployMode zoneDeployMode);
}
