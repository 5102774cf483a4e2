/*
 * Request for deleting one OB server; skipHostOperation is a primitive, so the builder leaves it
 * false unless set, and a non-null token needs 8 to 64 characters.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.core.common.idempotent.IdempotentRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Size;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
@IdempotentRequest
public class DeleteObServerRequest {

    @Schema(description = "要删除的 server id")
    private Long serverId;

    @Schema(description = "是否跳过主机运维，默认 false")
    private boolean skipHostOperation;

    @Size(min = 8, max = 64)
    private String clientToken;
}
