/*
 * A plain mutable holder, built with Lombok accessors, builder and constructors, for log restore
 * progress: sync and readable SCNs, delay values, status per log stream and the overall tenant
 * restore status.
 */
package com.veldevel.ocp.obops.tenant.model;

import com.veldevel.ocp.core.constant.ob.tenant.TenantRestoreStatus;
import com.veldevel.ocp.obsdk.accessor.standby.model.ObLsLogRestoreStatus;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class LogRestoreInfo {
    private Long syncScn;
    private Long readableScn;
    private Double delayTime;
    private Long recoveryDelaySeconds;
    private List<ObLsLogRestoreStatus> obLsLogRestoreStatusList;
    private TenantRestoreStatus tenantRestoreStatus;
}
