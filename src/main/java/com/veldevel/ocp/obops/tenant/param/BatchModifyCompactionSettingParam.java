/*
 * Carries one set of compaction settings to apply to many tenants at once, with bean validation on
 * both fields.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;
import jakarta.validation.constraints.NotNull;

import java.util.List;

import lombok.Data;

@Data
@Schema(description = "修改Compaction参数")
public class BatchModifyCompactionSettingParam {

    /**
     * NotEmpty rejects a null list as well as an empty one.
     */
    @NotEmpty
    @Schema(description = "租户ID列表")
    private List<Long> tenantIdList;

    @NotNull
    @Schema(description = "Compaction配置")
    private ModifyCompactionSettingParam compactionSettings;
}
