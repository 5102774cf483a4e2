/*
 * Checks that DeleteTenantEvent uses the tenant entity as its event source, exposes its id, sets
 * the delete-tenant-info flag to true with the one-argument constructor, and rejects a null
 * tenant.
 */
package com.veldevel.ocp.obops.tenant.event;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObTenantEntity;

import org.junit.jupiter.api.Test;

class DeleteTenantEventTest {

    @Test
    void deletesTenantInfoUnlessToldOtherwise() {
        ObTenantEntity tenant = new ObTenantEntity();
        tenant.setId(1L);

        DeleteTenantEvent event = new DeleteTenantEvent(tenant);

        assertThat(event.isDeleteTenantInfo()).isTrue();
        assertThat(event.getTenantId()).isEqualTo(1L);
        assertThat(event.getTenant()).isSameAs(tenant).isSameAs(event.getSource());
        // The two-argument constructor lets a caller turn the delete-tenant-info flag off.
        assertThat(new DeleteTenantEvent(tenant, false).isDeleteTenantInfo()).isFalse();
    }

    @Test
    void nullTenantIsRejected() {
        // No IllegalArgumentException is imported here, so this is java.lang's; "null source" is
        // the message java.util.EventObject gives for a null source.
        assertThatThrownBy(() -> new DeleteTenantEvent(null))
                .isInstanceOf(IllegalArgumentException.class).hasMessage("null source");
    }
}
