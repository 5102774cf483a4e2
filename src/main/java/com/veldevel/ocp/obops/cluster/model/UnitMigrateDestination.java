/*
 * Pairs one unit id with the candidate target servers it could migrate to; Lombok generates the
 * accessors.
 */
package com.veldevel.ocp.obops.cluster.model;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.Valid;
import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "unit可以迁移的可能目的端地址列表")
public class UnitMigrateDestination {

    @Valid
    @Schema(description = "待迁移的unitId")
    private Long uintId;

    @Valid
    @Schema(description = "迁移目标端列表")
    @NotEmpty
    private List<MigrationTargetServer> migrateDestinations;
}
