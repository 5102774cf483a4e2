/*
 * Declares how a ChangeLogRestoreSourceInput is built for a standby tenant entity from a recovery
 * delay value.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;
import com.veldevel.ocp.obsdk.accessor.standby.model.ChangeLogRestoreSourceInput;

public interface StandbyRecoveryDelayInputBuilder {

    ChangeLogRestoreSourceInput buildChangeInput(ObTenantEntity standby, Long recoveryDelay);
}
