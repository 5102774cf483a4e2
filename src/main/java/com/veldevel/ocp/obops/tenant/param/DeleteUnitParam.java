/*
 * Request body for deleting resource units, choosing them either as a flat list of unit group IDs
 * or as zone-scoped lists of unit IDs.
 */
package com.veldevel.ocp.obops.tenant.param;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.Data;

@Data
public class DeleteUnitParam {

    @Schema(description = "同构模式下，传入unitGroupId，可支持跨zone批量删除")
    private List<Long> unitGroupIds;

    @Schema(description = "异构模式下，传入resourePoolParam，不支持跨zone批量删除，仅能批量删除同一个zone下的unit，后续会考虑支持跨zone批量删除")
    private List<ResourePoolParam> resourePoolParam;

    /**
     * Pairs one zone name with the unit IDs to delete there.
     */
    @Data
    public static class ResourePoolParam {

        @Schema(description = "zone名称")
        private String zoneName;

        @Schema(description = "仅支持同zone下的unitId列表")
        private List<Long> unitIds;
    }

}
