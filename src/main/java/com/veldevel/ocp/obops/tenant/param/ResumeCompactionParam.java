/*
 * Carries the tenants whose compaction should resume, with schema text for the generated API docs.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import jakarta.validation.constraints.NotEmpty;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Schema(description = "继续合并的参数")
@Builder
@Getter
@Setter
@ToString
@EqualsAndHashCode
@AllArgsConstructor
@NoArgsConstructor
public class ResumeCompactionParam {

    /**
     * NotEmpty rejects a null or empty list, but single ids are not checked, so null or repeated
     * ids still pass.
     */
    @Schema(description = "租户ID列表")
    @NotEmpty
    private List<Long> tenantIdList;

}
