/*
 * Declares one query that returns a page of TenantSession rows for the filters in a
 * QueryTenantSessionParam, paged by a Spring Data Pageable.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.obops.tenant.model.TenantSession;
import com.veldevel.ocp.obops.tenant.param.QueryTenantSessionParam;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ListTenantSessionService {

    Page<TenantSession> listTenantSession(QueryTenantSessionParam param,
            Pageable pageable);

}
