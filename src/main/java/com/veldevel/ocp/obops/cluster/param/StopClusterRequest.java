/*
 * Request body for stopping a cluster, holding a freeze flag and a client token whose length is
 * validated.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.core.common.idempotent.IdempotentRequest;

import jakarta.validation.constraints.Size;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
@IdempotentRequest
public class StopClusterRequest {

    /**
     * Builder.Default keeps false for builder-made instances that never set this field.
     */
    @Builder.Default
    private Boolean freezeServer = false;

    @Size(min = 8, max = 64)
    private String clientToken;
}
