/*
 * Carries one table's statistics: the same identifiers as the schema model, plus parallelism, row
 * count and size in bytes.
 */
package com.veldevel.ocp.obops.database.model;

import io.swagger.v3.oas.annotations.media.Schema;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderClassName = "Builder")
public class ObTableStatisticsInfo {

    @Schema(description = "ob集群ID")
    public Long obClusterId;

    @Schema(description = "集群名")
    public String clusterName;

    @Schema(description = "ob租户id")
    public Long obTenantId;

    @Schema(description = "ob租户名")
    public String tenantName;

    @Schema(description = "ob数据库ID")
    public Long obDbId;

    @Schema(description = "ob数据库名字")
    public String dbName;

    @Schema(description = "表名")
    public String tableName;

    @Schema(description = "表并行度")
    public Long tableDop;

    /**
     * Boxed Long fields are null when unset, so a missing count is not zero.
     */
    @Schema(description = "表行数")
    public Long tableRows;

    /**
     * Size is measured in bytes.
     */
    @Schema(description = "表大小")
    public Long tableSizeByte;
}
