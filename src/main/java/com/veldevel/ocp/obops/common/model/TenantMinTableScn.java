/*
 * Read-only response bean giving, for one tenant, the minimum synchronization progress over its
 * user tables together with the consistent point of that synchronization; Lombok generates the
 * accessors, and Jackson maps each field under its own name.
 */
package com.veldevel.ocp.obops.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;

import lombok.Data;

import org.springframework.validation.annotation.Validated;

@Schema(description = "Tenant Minimum Table Synchronize Time")
@Validated
@Data
public class TenantMinTableScn {
    @JsonProperty("tenantId")
    @Schema(description = "租户ID", accessMode = Schema.AccessMode.READ_ONLY)
    private Long tenantId;

    @JsonProperty("obTenantId")
    @Schema(description = "OB租户ID", accessMode = Schema.AccessMode.READ_ONLY)
    private Long obTenantId;

    @JsonProperty("tenantName")
    @Schema(description = "租户名", accessMode = Schema.AccessMode.READ_ONLY)
    private String tenantName;

    /**
     * Despite the Scn in its name, this holds an OffsetDateTime rather than a numeric sequence
     * value.
     */
    @JsonProperty("minUserTableScn")
    @Schema(description = "用户表的同步进度最小值", accessMode = Schema.AccessMode.READ_ONLY)
    private OffsetDateTime minUserTableScn;

    @JsonProperty("consistentId")
    @Schema(description = "用户表的同步的一致位点", accessMode = Schema.AccessMode.READ_ONLY)
    private Long consistentId;
}
