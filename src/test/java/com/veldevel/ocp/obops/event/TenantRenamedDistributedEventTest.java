/*
 * Checks that a TenantRenamedDistributedEvent written with toPayload and read by readPayload into
 * an empty event restores the tenant id and both names. The payload must be a JSON object with
 * just those three keys, and the event name is fixed as tenant-renamed.
 */
package com.veldevel.ocp.obops.event;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.common.json.JsonUtils;

import org.junit.jupiter.api.Test;

class TenantRenamedDistributedEventTest {

    @Test
    void payloadIsReadBackIntoANewEvent() {
        String payload = new TenantRenamedDistributedEvent(1L, "old_t", "new_t").toPayload();
        TenantRenamedDistributedEvent received = new TenantRenamedDistributedEvent();

        received.readPayload(payload);

        assertThat(received.getName()).isEqualTo("tenant-renamed");
        assertThat(JsonUtils.toMap(payload, String.class, Object.class))
                .containsOnlyKeys("tenantId", "oldName", "newName");
        assertThat(received).extracting("tenantId", "oldName", "newName").containsExactly(1L, "old_t", "new_t");
    }
}
