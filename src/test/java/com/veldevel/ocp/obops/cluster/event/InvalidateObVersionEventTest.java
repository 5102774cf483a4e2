/*
 * Checks that InvalidateObVersionEvent carries its cluster names as a JSON-array payload under the
 * event name invalidate-ob-version-cache, and that the payload survives a write-then-read round
 * trip.
 */
package com.veldevel.ocp.obops.cluster.event;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.core.distributed.event.DistributedEvent;

import java.util.List;

import org.junit.jupiter.api.Test;

class InvalidateObVersionEventTest {

    @Test
    void payloadCarriesClusterNamesToAnotherNode() {
        DistributedEvent sent = new InvalidateObVersionEvent(List.of("c1", "c2"));
        // A no-arg instance stands for the receiving side; readPayload fills it from the sender's
        // text.
        InvalidateObVersionEvent received = new InvalidateObVersionEvent();
        received.readPayload(sent.toPayload());
        assertThat(sent.getName()).isEqualTo("invalidate-ob-version-cache");
        assertThat(received.getClusterNames()).containsExactly("c1", "c2");
        assertThat(new InvalidateObVersionEvent("c3").toPayload()).isEqualTo("[\"c3\"]");
        // Reading an empty payload replaces the earlier c1 and c2 with an empty list instead of
        // keeping them.
        received.readPayload("");
        assertThat(received.getClusterNames()).isEmpty();
    }
}
