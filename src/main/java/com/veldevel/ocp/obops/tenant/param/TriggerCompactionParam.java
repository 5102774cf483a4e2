/*
 * Request body listing the tenants whose compaction should be triggered.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Schema(description = "触发合并参数")
@Data
@AllArgsConstructor
@Builder
@NoArgsConstructor
public class TriggerCompactionParam {
    @NotEmpty
    @Schema(description = "租户ID列表")
    private List<Long> tenantIdList;

}
