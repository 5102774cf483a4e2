/*
 * Declares tenant session inspection and control: session stats, listing and grouping by SQL id,
 * counts per cluster, short session analysis, and killing sessions or queries. Kill calls come in
 * pairs, one taking a single session id and one taking a CloseSessionParam. Separate OnCloud
 * variants cover listing, stats and kills, where kills go through a CloseProxySessionParam.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.obops.tenant.model.TenantSession;
import com.veldevel.ocp.obops.tenant.model.TenantSessionAnalysis;
import com.veldevel.ocp.obops.tenant.model.TenantSessionCount;
import com.veldevel.ocp.obops.tenant.model.TenantSessionWithCount;
import com.veldevel.ocp.obops.tenant.param.CloseProxySessionParam;
import com.veldevel.ocp.obops.tenant.param.CloseSessionParam;
import com.veldevel.ocp.obops.tenant.param.QueryTenantSessionParam;
import com.veldevel.ocp.obsdk.operator.session.model.SessionStats;

import java.util.List;

import org.springframework.data.domain.Pageable;

public interface TenantSessionService {

    SessionStats getSessionStats(Long tenantId);

    /**
     * Kills a whole session; killQuery below uses the same arguments for a running query.
     */
    void killSession(Long clusterId, Long sessionId);

    void killSession(Long clusterId, CloseSessionParam closeSessionParam);

    void killQuery(Long clusterId, Long sessionId);

    void killQuery(Long clusterId, CloseSessionParam closeSessionParam);

    TenantSession getTenantSession(QueryTenantSessionParam param);

    List<TenantSessionCount> countSession(ObClusterEntity cluster);

    /**
     * Declares the checked InterruptedException, so callers must catch or propagate it; if caught,
     * restoring the thread's interrupt flag keeps the interruption visible to higher code.
     */
    TenantSessionAnalysis analysisSessionIn10Second(Long tenantId, Long sessionId) throws InterruptedException;

    /**
     * Returns TenantSessionWithCount, so one page of sessions comes back together with a count.
     */
    TenantSessionWithCount listTenantSessionOnCloud(QueryTenantSessionParam param, Pageable pageable);

    SessionStats getSessionStatsOnCloud(Long clusterId, Long tenantId);

    void killSessionOnCloud(Long clusterId, CloseProxySessionParam closeSessionParam);

    List<TenantSession> getSessionGroupBySqlId(QueryTenantSessionParam param, Pageable pageable);
}
