/*
 * Holds optional filters for listing tenant sessions by cluster, tenant, user, database, client,
 * server addresses, active state or session id; nothing here is validated.
 */
package com.veldevel.ocp.obops.tenant.param;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class QueryTenantSessionParam {

    private Long clusterId;
    private Long tenantId;
    private String dbUser;
    private String dbName;
    private String clientIp;
    private List<String> serverIp;
    private Boolean activeOnly;
    private Long sessionId;

}
