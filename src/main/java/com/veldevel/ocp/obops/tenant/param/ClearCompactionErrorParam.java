/*
 * Lists tenants whose compaction failure state is to be cleared; Lombok supplies builder and
 * constructors.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@Schema(description = "清除合并失败状态参数")
public class ClearCompactionErrorParam {

    /**
     * NotEmpty rejects both null and an empty list.
     */
    @NotEmpty
    @Schema(description = "租户ID列表")
    private List<Long> tenantIdList;
}
