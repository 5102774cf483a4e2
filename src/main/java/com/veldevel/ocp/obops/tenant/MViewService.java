/*
 * Declares reads of a tenant's ObMView list and of refresh records between two OffsetDateTime
 * bounds, where onlyFailed can narrow the records to failed refreshes.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.obsdk.operator.mview.model.ObMView;
import com.veldevel.ocp.obsdk.operator.mview.model.ObMViewRefreshRecord;

import java.time.OffsetDateTime;
import java.util.List;

public interface MViewService {
    List<ObMView> listMViewsByTenant(Long tenantId);

    List<ObMViewRefreshRecord> listMViewRefreshRecords(Long tenantId, OffsetDateTime startTime, OffsetDateTime endTime,
            boolean onlyFailed);

}
