/*
 * Request for deleting an OB cluster, listing servers whose host operations are skipped, plus a
 * client token that must be 8 to 64 characters when present.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.core.common.idempotent.IdempotentRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Size;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Schema(description = "删除 OBCluster 传参")
@Data
@Builder
@IdempotentRequest
public class DeleteObClusterRequest {
    List<Long> skipHostOperationServerIds;

    @Size(min = 8, max = 64)
    private String clientToken;
}
