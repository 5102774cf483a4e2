/*
 * Request naming the tenant to enable arbitration on, built through Lombok's builder and carrying
 * a client token under the IdempotentRequest annotation.
 */
package com.veldevel.ocp.obops.tenant.param;

import com.veldevel.ocp.core.common.idempotent.IdempotentRequest;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.Size;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
@IdempotentRequest
public class EnableArbitrationRequest {

    @Schema(description = "租户唯一标识符")
    private Long tenantId;

    /**
     * When set, the token must be 8 to 64 characters long; a null token passes this Size check.
     */
    @Size(min = 8, max = 64)
    private String clientToken;

}
