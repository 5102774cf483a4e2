/*
 * Describes table capacity for one database: its name, the time of its last update and a list of
 * per-table entries. The outer class and the nested class each have Lombok builders, no-argument
 * constructors and all-argument constructors.
 */
package com.veldevel.ocp.obops.cluster.model;

import java.time.OffsetDateTime;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class DatabaseTablesCapacityInfo {
    public String databaseName;
    public OffsetDateTime lastUpdateTime;
    public List<TableInfo> tableInfoList;

    @Data
    @Builder
    @AllArgsConstructor
    @NoArgsConstructor
    public static class TableInfo {
        public String tableId;
        public String tableName;
        /**
         * Held as a float, and no range is enforced here.
         */
        public float macroBlockUseRatio;
        public long size;
        public long requiredSize;
        public long rowCount;
        public long partitionCount;
    }
}
