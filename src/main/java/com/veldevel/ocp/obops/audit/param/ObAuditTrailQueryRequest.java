/*
 * Filter criteria for an audit-trail query. Lombok's @NonNull makes the builder throw if cluster,
 * tenant, start or end is null.
 */
package com.veldevel.ocp.obops.audit.param;

import java.time.OffsetDateTime;

import lombok.Builder;
import lombok.NonNull;

@Builder
public class ObAuditTrailQueryRequest {
    @NonNull
    public Long clusterId;
    @NonNull
    public Long tenantId;
    @NonNull
    public OffsetDateTime startTime;
    @NonNull
    public OffsetDateTime endTime;
    public String username;
    public String actionName;
}
