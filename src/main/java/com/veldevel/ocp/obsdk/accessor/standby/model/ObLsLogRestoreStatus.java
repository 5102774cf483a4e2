/*
 * Holds one sync status, which may be null, so check it before calling isNormal.
 */
package com.veldevel.ocp.obsdk.accessor.standby.model;

import lombok.Data;

@Data
public class ObLsLogRestoreStatus {

    private LogRestoreSyncStatus syncStatus;
}
