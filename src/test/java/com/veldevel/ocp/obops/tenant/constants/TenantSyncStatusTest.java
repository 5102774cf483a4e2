/*
 * Reads the logging metadata of TenantSyncStatus: the module constant's number and, through
 * reflection, the Desc annotation on two public fields, checking their number, level and message
 * format.
 */
package com.veldevel.ocp.obops.tenant.constants;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.logging.LoggingStatus.Desc;
import com.veldevel.ocp.core.logging.LoggingStatus.Level;

import org.junit.jupiter.api.Test;

class TenantSyncStatusTest {

    @Test
    void moduleAndDescriptionsAreReadable() throws NoSuchFieldException {
        // getField finds only public fields by exact name, so renaming these entries or making
        // them non-public fails the lookup with NoSuchFieldException.
        Desc mismatch = TenantSyncStatus.class.getField("TenantNameMismatchDetected").getAnnotation(Desc.class);
        Desc update = TenantSyncStatus.class.getField("UpdateTenantStatus").getAnnotation(Desc.class);

        assertThat(TenantSyncStatus.SyncTenant.getNum()).isEqualTo(606);
        assertThat(mismatch.num()).isEqualTo(203);
        assertThat(mismatch.level()).isEqualTo(Level.ERROR);
        assertThat(update.level()).isEqualTo(Level.INFO);
        assertThat(update.format()).isEqualTo("update tenant status, tenantId={}, oldStatus={}, newStatus={}");
    }
}
