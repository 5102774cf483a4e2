/*
 * Request body for stopping one server, choosing a service or process stop (service by default),
 * plus a freeze flag and a client token.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.core.common.idempotent.IdempotentRequest;

import jakarta.validation.constraints.Size;

import lombok.Data;

@Data
@IdempotentRequest
public class StopObServerRequest {
    @Deprecated
    private Boolean force = false;

    private StopServerType type = StopServerType.STOP_SERVICE;

    private Boolean freezeServer = false;

    /**
     * Size accepts null, so the token may be omitted; when present it must be 8 to 64 characters.
     */
    @Size(min = 8, max = 64)
    private String clientToken;
}
