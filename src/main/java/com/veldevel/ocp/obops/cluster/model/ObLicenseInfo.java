/*
 * Holds one imported set of license entries with its record ID and import time, as a Lombok data
 * object that can be built or deserialized.
 */
package com.veldevel.ocp.obops.cluster.model;

import io.swagger.v3.oas.annotations.media.Schema;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ObLicenseInfo {
    @Schema(description = "ID")
    private Long id;

    /**
     * OffsetDateTime keeps the zone offset with the import time.
     */
    @Schema(description = "信息导入时间")
    private OffsetDateTime importTime;

    @Schema(description = "License 信息列表")
    private List<ObLicenseItem> obLicenseItems;
}
