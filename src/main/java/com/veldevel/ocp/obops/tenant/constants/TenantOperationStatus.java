/*
 * Log status codes for tenant time zone and SRS import steps, registered under logging module 650.
 * Each constant's Desc gives a code number and a message template whose {} placeholders are filled
 * by the logging arguments in order. The skipped entries expect extra arguments, such as
 * obVersion, in the positions their templates show.
 */
package com.veldevel.ocp.obops.tenant.constants;

import com.veldevel.ocp.core.logging.LoggingStatus;

@LoggingStatus.Module(num = 650)
public enum TenantOperationStatus implements LoggingStatus {
    @Desc(num = 410, format = "import tenant time zone info done, clusterId={}, tenantName={}")
    ImportTimeZoneInfoDone,

    @Desc(num = 411, format = "import tenant time zone info skipped, clusterId={}, tenantName={}, obVersion={}")
    ImportTimeZoneInfoSkipped,

    @Desc(num = 420, format = "set tenant time zone done, tenantId={}, timeZone={}")
    SetTimeZoneDone,

    @Desc(num = 430, format = "import tenant srs info done, clusterId={}, tenantName={}")
    ImportSrsInfoDone,

    @Desc(num = 431, format = "import tenant srs info skipped, clusterId={}, tenantName={}, tenantMode={}, obVersion={}")
    ImportSrsInfoSkipped
}
