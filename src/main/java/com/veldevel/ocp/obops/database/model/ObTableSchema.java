/*
 * Describes one table's schema for API output: cluster, tenant and database by id and name,
 * parallelism, create statement, and column, index and partition lists.
 */
package com.veldevel.ocp.obops.database.model;

import com.veldevel.ocp.obsdk.operator.resource.model.ObPartition;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok adds accessors, equality, both constructors and a builder reached through
 * ObTableSchema.builder(); the all-argument constructor follows field order.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder(builderClassName = "Builder")
public class ObTableSchema {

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

    @Schema(description = "建表语句")
    public String createTableStr;

    /**
     * The builder and no-argument constructor leave these lists null, not empty, unless set.
     */
    @Schema(description = "列信息")
    public List<ObTableColumn> columnList;

    @Schema(description = "索引信息")
    public List<TableIndex> indexList;

    @Schema(description = "分区信息")
    public List<ObPartition> partitionList;
}
