/*
 * Builds a tenant-wide storage report as a tree of databases, tablegroups, tables and partitions,
 * where each node keeps replica, row and size counters, turns them into chart bars, and exposes
 * its children through subLevel(). The tree is filled top-down: addDatabase creates each database
 * with a default tablegroup, tablegroups and tables are attached to it, each table learns its
 * partition definitions through addObPartition and addObSubPartition, and then every replica is
 * routed by addObReplica to its partition or, failing that, to the table's own counters.
 * mergeTable afterwards folds index tables into their data tables and rolls index sizes and row
 * counts up to the tenant. refreshTablegroupIndex separately builds a tenant-wide lookup of
 * tablegroups merged by name across databases.
 */
package com.veldevel.ocp.obops.resource.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.veldevel.ocp.monitor.model.chart.BarChart;
import com.veldevel.ocp.monitor.model.chart.BarChart.Bar;
import com.veldevel.ocp.obsdk.operator.resource.model.ObGvDatabase;
import com.veldevel.ocp.obsdk.operator.resource.model.ObPartition;
import com.veldevel.ocp.obsdk.operator.resource.model.ObPartitionReplica;
import com.veldevel.ocp.obsdk.operator.resource.model.ObSubPartition;
import com.veldevel.ocp.obsdk.operator.resource.model.ObTable;
import com.veldevel.ocp.obsdk.operator.resource.model.ObTablegroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

@Data
public class AllTenantPartitionStats implements PartitionSubLeveledStats {


    /**
     * Id of the tablegroup every database starts with; refreshTablegroupIndex leaves groups with
     * this id out of the merged index.
     */
    private static long DEFAULT_TABLE_GROUP_ID = -1;
    private static String NON_TABLE_GROUP_NAME = "__non_tablegroup__";
    private static String OCEANBASE_TABLE_GROUP_NAME = "oceanbase";
    /**
     * Key under which a table with partLevel 0 holds its single pre-built partition; replicas must
     * carry this partition id to land in it.
     */
    private static Long NON_PARTITIONED_ID = 0L;
    private static String NON_PARTITIONED_NAME = "__non_partitioned__";

    /**
     * Joins a first-level and a second-level partition name; parts "p1" and "sp0" give the name
     * "p1ssp0".
     */
    private static String LEVEL_2_PART_NAME_SEPARATOR = "s";

    /**
     * A database whose name is in this list is also put in systemDatabases by addDatabase, so
     * matchSystemDatabase can search it.
     */
    private static String[] systemDatabaseNames = {"oceanbase", "mysql", "information_schema"};
    private static String[] systemTablegroupNames = {OCEANBASE_TABLE_GROUP_NAME};

    long clusterId;
    String clusterName;

    long obClusterId;
    long obTenantId;
    String tenantName;

    long timestamp;

    long replicaCount;
    long rowCount;

    long dataSize;
    long requiredSize;

    long indexSize;

    long requiredDataSize;
    long requiredIndexSize;


    /**
     * Children of the tenant node keyed by database id; a second database with the same id
     * replaces the first in this map.
     */
    Map<Long, Database> databases = new HashMap<>();

    /**
     * Name-keyed index of tablegroups merged across databases, filled only by
     * refreshTablegroupIndex and left out of JSON output; it stays empty until that method runs.
     */
    @JsonIgnore
    transient Map<String, Tablegroup> tablegroupMap = new HashMap<>();
    /**
     * Holds the same Database objects as the databases map, in the order they were added.
     */
    @JsonIgnore
    transient List<Database> systemDatabases = new ArrayList<>(systemDatabaseNames.length);

    @Data
    @EqualsAndHashCode
    public static class Index {
        String name;
        long rowCount;
        long dataSize;
        long requiredSize;
    }

    @Data
    @EqualsAndHashCode
    public static class Table implements PartitionSubLeveledStats {
        long tableId;
        long dataTableId;
        String tableName;

        long replicaCount;
        long rowCount;

        long dataSize;
        long requiredSize;

        long requiredDataSize;
        long requiredIndexSize;

        long indexSize;

        /**
         * Filled by addIndex during Tablegroup.mergeTable, in the order the index tables are
         * visited.
         */
        private List<Index> indices = new ArrayList<>();

        /**
         * Partitioning depth: 0 means not partitioned, 1 means one level, and 2 or more means two
         * levels; it decides which of the maps below Table.of creates.
         */
        private byte partLevel;

        Map<Long, Partition> partitions;

        /**
         * Part definitions keyed by part id; created only when partLevel is not 0, and used when a
         * replica's partition is first built.
         */
        @JsonIgnore
        transient Map<Long, ObPartition> obPartitions;
        @JsonIgnore
        transient Map<Long, ObSubPartition> obSubPartitions;

        private Table() {
        }

        /**
         * Adds the index table's row count to this table's rowCount as well as its sizes to the
         * index totals, so the data table's rows include its indexes' rows.
         */
        public void addIndex(Table indexTable) {
            Index index = new Index();
            index.setName(indexTable.getTableName());
            index.setRowCount(indexTable.rowCount);
            index.setRequiredSize(indexTable.requiredSize);
            index.setDataSize(indexTable.dataSize);

            requiredIndexSize += index.getRequiredSize();
            indexSize += index.getDataSize();
            rowCount += index.getRowCount();

            this.indices.add(index);
        }

        @Override
        public Bar getReplicaCountChart() {
            return new Bar(name(), replicaCount);
        }

        @Override
        public Bar getRowCountChart() {
            return new Bar(name(), rowCount);
        }

        @Override
        public Bar getDataSizeChart() {
            // The bar carries the table's own data size, the summed index size and one entry per
            // folded index.
            Bar bar = new Bar(name(), dataSize, indexSize);
            for (Index index : indices) {
                bar.addIndex(new BarChart.Index(index.name, index.dataSize));
            }
            return bar;
        }

        @Override
        public Bar getRequiredSizeChart() {
            Bar bar = new Bar(name(), requiredDataSize, indexSize);
            for (Index index : indices) {
                bar.addIndex(new BarChart.Index(index.name, index.dataSize));
            }
            return bar;
        }

        @Override
        public void mergeTable() {

        }

        /**
         * Matches names without regard to case and returns the first match in HashMap order, or
         * null.
         */
        public Partition partitionByName(String partitionName) {
            for (Map.Entry<Long, Partition> entry : partitions.entrySet()) {
                Partition partition = entry.getValue();
                if (StringUtils.equalsIgnoreCase(partitionName, partition.getPartitionName())) {
                    return partition;
                }
            }
            return null;
        }

        /**
         * Returns the partition that received the replica, or null when none could be found or
         * built; in that case the replica is counted on the table itself. The part and subpart
         * definitions have to be added first, because a failed lookup stores nothing and sends the
         * replica to the table counters.
         */
        public Partition addObReplica(ObPartitionReplica obPartitionReplica) {
            Validate.notNull(obPartitionReplica, "parameter obPartitionReplica require not null");
            Partition partition = getPartition(obPartitionReplica);
            if (partition != null) {
                partition.addReplica(obPartitionReplica);
            } else {
                this.addReplica(obPartitionReplica);
            }
            return partition;
        }

        /**
         * Unlike Partition.addReplica, this sums the row count over every replica and does not
         * touch requiredDataSize.
         */
        private void addReplica(ObPartitionReplica obReplica) {
            replicaCount++;
            rowCount += obReplica.getRowCount();
            dataSize += obReplica.getDataSize();
        }

        /**
         * Finds or builds the partition for a replica. When the mapping function returns null,
         * computeIfAbsent records nothing, so a later replica with the same id tries again.
         */
        private Partition getPartition(ObPartitionReplica obPartitionReplica) {
            long partitionId = obPartitionReplica.getPartitionId();
            // An unpartitioned table only has the pre-built partition 0, and other ids get null
            // without an entry being created.
            if (0 == partLevel) {
                if (NON_PARTITIONED_ID.equals(partitionId)) {
                    return partitions.get(partitionId);
                } else {
                    return null;
                }
            }
            return partitions.computeIfAbsent(partitionId, t -> {
                // system table
                if (obPartitionReplica.isSystemTable()) {
                    if (1 == partLevel) {
                        Partition partition = new Partition();
                        partition.setPartitionId(partitionId);
                        partition.setPartitionName("p" + partitionId);
                        return partition;
                    } else {
                        return null;
                    }
                }

                // The part is looked up by the replica's part id, whereas the map key is its
                // partition id, so the two ids can differ.
                ObPartition obPartition = obPartitions.get(obPartitionReplica.getPartId());
                if (null == obPartition) {
                    return null;
                }
                if (1 == partLevel) {
                    // A level-1 table accepts only replicas that are not two-part.
                    if (!obPartitionReplica.isTwoPart()) {
                        return Partition.ofPart(obPartition);
                    } else {
                        return null;
                    }
                }
                // At level 2 both the part and the subpart definition must already be present, or
                // the replica goes to the table counters.
                ObSubPartition obSubPartition = obSubPartitions.get(obPartitionReplica.getSubPartId());
                if (null == obSubPartition) {
                    return null;
                }
                return Partition.ofTwoPart(partitionId, obPartition, obSubPartition);
            });
        }

        public void addObPartition(ObPartition obPartition) {
            Validate.notNull(obPartition, "parameter obPartition require not null");
            // Level-0 tables have no obPartitions map, so this guard avoids writing to a null map.
            if (0 == partLevel) {
                return;
            }
            obPartitions.put(obPartition.getPartId(), obPartition);
        }

        public void addObSubPartition(ObSubPartition obSubPartition) {
            Validate.notNull(obSubPartition, "parameter obSubPartition require not null");
            // Tables below level 2 have no obSubPartitions map, so subpartitions are ignored for
            // them.
            if (partLevel < 2) {
                return;
            }
            obSubPartitions.put(obSubPartition.getSubPartId(), obSubPartition);
        }

        public static Table of(Long tableId, String tableName, byte partLevel) {
            Table table = new Table();
            table.tableId = tableId;
            table.tableName = tableName;
            table.partLevel = partLevel;
            table.partitions = new HashMap<>();
            // A level-0 table gets its one partition straight away, and replicas with partition id
            // 0 are counted there.
            if (0 == partLevel) {
                Partition partition = Partition.nonPartitioned();
                table.partitions.put(partition.getPartitionId(), partition);
            } else {
                table.obPartitions = new HashMap<>();
            }
            if (partLevel >= 2) {
                table.obSubPartitions = new HashMap<>();
            }
            return table;
        }

        public static Table of(ObTable obTable) {
            Validate.notNull(obTable, "parameter obTable require not null");
            return of(obTable.getTableId(), obTable.getTableName(), obTable.getPartLevel());
        }

        @Override
        public String type() {
            return "table_name";
        }

        @Override
        public String name() {
            return tableName;
        }

        @Override
        public Map<Long, ? extends PartitionSubLeveledStats> subLevel() {
            return partitions;
        }
    }

    @Data
    public static class Tablegroup implements PartitionSubLeveledStats {
        long tablegroupId;
        String tablegroupName;

        long replicaCount;

        long rowCount;

        long dataSize;

        long requiredSize;
        long requiredDataSize;

        long indexSize;
        long requiredIndexSize;

        Map<Long, Table> tables;

        private Tablegroup() {
        }

        @Override
        public Bar getReplicaCountChart() {
            return new Bar(name(), replicaCount);
        }

        @Override
        public Bar getRowCountChart() {
            return new Bar(name(), rowCount);
        }

        @Override
        public Bar getDataSizeChart() {
            return new Bar(name(), dataSize, indexSize);
        }

        @Override
        public Bar getRequiredSizeChart() {
            return new Bar(name(), requiredDataSize, indexSize);
        }

        /**
         * First folds each index table (dataTableId not 0) into its data table in this group and
         * adds the index figures to this group's totals. Then it rebuilds the map with data tables
         * only, so an index whose data table is not in the group is dropped without being counted.
         * A second call finds no index tables and changes nothing here.
         */
        @Override
        public void mergeTable() {
            for (Table t : tables.values()) {
                if (t.getDataTableId() == 0) {
                    continue;
                }
                Table dataTable = tables.get(t.getDataTableId());
                if (dataTable != null) {
                    dataTable.addIndex(t);
                    indexSize += t.dataSize;
                    requiredIndexSize += t.requiredSize;
                    rowCount += t.rowCount;
                }
            }
            Map<Long, Table> newMap = new HashMap<>();
            for (Table t : tables.values()) {
                if (t.getDataTableId() == 0) {
                    newMap.put(t.getTableId(), t);
                }
            }
            tables = newMap;
        }

        public Table tableByName(String tableName) {
            for (Map.Entry<Long, Table> entry : tables.entrySet()) {
                Table table = entry.getValue();
                if (StringUtils.equalsIgnoreCase(tableName, table.getTableName())) {
                    return table;
                }
            }
            return null;
        }

        /**
         * Keys on table id, so adding a table with an existing id replaces the old one.
         */
        public void addTable(Table table) {
            this.tables.put(table.getTableId(), table);
        }

        /**
         * A null argument gives null rather than an exception, unlike the other factories in this
         * file.
         */
        public static Tablegroup of(ObTablegroup obTablegroup) {
            if (null == obTablegroup) {
                return null;
            }
            return of(obTablegroup.getTablegroupId(), obTablegroup.getTablegroupName());
        }

        public static Tablegroup ofDefault() {
            return of(DEFAULT_TABLE_GROUP_ID, NON_TABLE_GROUP_NAME);
        }

        public static Tablegroup of(long tablegroupId, String tablegroupName) {
            Tablegroup tablegroup = new Tablegroup();
            tablegroup.tablegroupId = tablegroupId;
            tablegroup.tablegroupName = tablegroupName;
            tablegroup.tables = new HashMap<>();
            return tablegroup;
        }

        @Override
        public String type() {
            return "tablegroup_name";
        }

        @Override
        public String name() {
            return tablegroupName;
        }

        @Override
        public Map<Long, ? extends PartitionSubLeveledStats> subLevel() {
            return tables;
        }

    }

    @Data
    public static class Database implements PartitionSubLeveledStats {
        long databaseId;
        String databaseName;

        long replicaCount;

        long rowCount;

        long dataSize;

        long requiredSize;
        long requiredDataSize;

        long indexSize;
        long requiredIndexSize;

        Map<Long, Tablegroup> tablegroups;

        /**
         * Tablegroups whose name is in systemTablegroupNames, gathered by addTablegroup;
         * matchSystemTablegroup searches only these.
         */
        @JsonIgnore
        transient List<Tablegroup> systemTablegroups = new ArrayList<>(systemTablegroupNames.length);

        @Override
        public Bar getReplicaCountChart() {
            return new Bar(name(), replicaCount);
        }

        @Override
        public Bar getRowCountChart() {
            return new Bar(name(), rowCount);
        }

        @Override
        public Bar getDataSizeChart() {
            return new Bar(name(), dataSize, indexSize);
        }

        @Override
        public Bar getRequiredSizeChart() {
            return new Bar(name(), requiredDataSize, indexSize);
        }

        /**
         * Each tablegroup merges first, and then its cumulative index totals and row count are
         * added here. A second call would add the same figures again, since the tablegroup totals
         * are not reset.
         */
        @Override
        public void mergeTable() {
            for (Tablegroup tg : tablegroups.values()) {
                tg.mergeTable();
                indexSize += tg.indexSize;
                requiredIndexSize += tg.requiredIndexSize;
                rowCount += tg.rowCount;
            }
        }

        private Database() {
        }

        /**
         * Compares names case-sensitively, unlike the table, partition and database lookups, which
         * ignore case.
         */
        public Tablegroup tablegroupByName(String tablegroupName) {
            for (Map.Entry<Long, Tablegroup> entry : tablegroups.entrySet()) {
                if (StringUtils.equals(tablegroupName, entry.getValue().getTablegroupName())) {
                    return entry.getValue();
                }
            }
            return null;
        }

        /**
         * Searches the tablegroups in HashMap order and returns the first table whose name matches
         * without regard to case.
         */
        public Table tableByName(String tableName) {
            for (Map.Entry<Long, Tablegroup> entry : tablegroups.entrySet()) {
                Table table = entry.getValue().tableByName(tableName);
                if (table != null) {
                    return table;
                }
            }
            return null;
        }

        public void addTablegroup(Tablegroup tablegroup) {
            this.tablegroups.put(tablegroup.getTablegroupId(), tablegroup);
            if (ArrayUtils.contains(systemTablegroupNames, tablegroup.getTablegroupName())) {
                systemTablegroups.add(tablegroup);
            }
        }

        public static Database of(ObGvDatabase obGvDatabase) {
            Validate.notNull(obGvDatabase, "parameter obGvDatabase require not null");
            Database database = new Database();
            database.databaseId = obGvDatabase.getDatabaseId();
            database.databaseName = obGvDatabase.getDatabaseName();
            database.tablegroups = new HashMap<>();
            Tablegroup defaultTablegroup = Tablegroup.ofDefault();
            // The default tablegroup is put in every new database so that tables outside any named
            // tablegroup have somewhere to go.
            database.tablegroups.put(defaultTablegroup.getTablegroupId(), defaultTablegroup);

            return database;
        }

        /**
         * Returns the first system tablegroup whose tables map holds this table id, so it only
         * finds tables that were already added.
         */
        @JsonIgnore
        public Tablegroup matchSystemTablegroup(long tableId) {
            for (Tablegroup tablegroup : systemTablegroups) {
                if (tablegroup.getTables().containsKey(tableId)) {
                    return tablegroup;
                }
            }
            return null;
        }

        @Override
        public String type() {
            return "database_name";
        }

        @Override
        public String name() {
            return databaseName;
        }

        @Override
        public Map<Long, ? extends PartitionSubLeveledStats> subLevel() {
            return tablegroups;
        }

    }


    @Data
    public static class Partition implements PartitionSubLeveledStats {

        long partitionId;

        String partitionName;

        long replicaCount;

        long rowCount;

        long dataSize;
        long requiredSize;
        long requiredDataSize;
        long indexSize;
        long requiredIndexSize;

        @Override
        public Bar getReplicaCountChart() {
            return new Bar(name(), replicaCount);
        }

        @Override
        public Bar getRowCountChart() {
            return new Bar(name(), rowCount);
        }

        @Override
        public Bar getDataSizeChart() {
            return new Bar(name(), dataSize, -1D);
        }

        @Override
        public Bar getRequiredSizeChart() {
            return new Bar(name(), requiredDataSize, -1D);
        }

        @Override
        public void mergeTable() {
        }

        /**
         * Every replica adds to replicaCount, dataSize and requiredSize, but rowCount is taken
         * from the first replica that reports a non-zero count. For example, three replicas of 100
         * rows and 2 MB each give replicaCount 3, rowCount 100 and dataSize 6 MB.
         */
        public void addReplica(ObPartitionReplica obReplica) {
            this.replicaCount++;
            if (this.rowCount == 0) {
                this.rowCount = obReplica.getRowCount();
            }
            this.dataSize += obReplica.getDataSize();
            this.requiredSize += obReplica.getRequiredSize();
        }


        public static Partition ofPart(ObPartition obPartition) {
            Validate.notNull(obPartition, "parameter obPartition require not null");
            Partition partition = new Partition();
            partition.partitionId = obPartition.getPartId();
            partition.partitionName = obPartition.getPartName();
            return partition;
        }

        /**
         * The id is passed in, not taken from either definition, because the caller keys
         * partitions by the replica's partition id.
         */
        public static Partition ofTwoPart(Long partitionId, ObPartition obPartition, ObSubPartition obSubPartition) {
            Validate.notNull(obPartition, "parameter obPartition require not null");
            Validate.notNull(obSubPartition, "parameter obSubPartition require not null");
            Partition partition = new Partition();
            partition.partitionId = partitionId;
            partition.partitionName = obPartition.getPartName() + LEVEL_2_PART_NAME_SEPARATOR
                    + obSubPartition.getSubPartName();
            return partition;
        }

        public static Partition nonPartitioned() {
            Partition partition = new Partition();
            partition.partitionId = NON_PARTITIONED_ID;
            partition.partitionName = NON_PARTITIONED_NAME;
            return partition;
        }

        @Override
        public String type() {
            return "partition_name";
        }

        @Override
        public String name() {
            return partitionName;
        }

        @Override
        public Map<Long, ? extends PartitionSubLeveledStats> subLevel() {
            return null;
        }

    }


    /**
     * Written out because PartitionSubLeveledStats declares setDataSize; it only stores the value.
     */
    @Override
    public void setDataSize(long dataSize) {
        this.dataSize = dataSize;
    }

    @Override
    public Bar getReplicaCountChart() {
        return new Bar(name(), replicaCount);
    }

    @Override
    public Bar getRowCountChart() {
        return new Bar(name(), rowCount);
    }

    @Override
    public Bar getDataSizeChart() {
        return new Bar(name(), dataSize);
    }

    @Override
    public Bar getRequiredSizeChart() {
        return new Bar(name(), requiredDataSize, requiredIndexSize);
    }

    /**
     * Runs the whole merge from the top: each database merges its tablegroups and tables, and then
     * its index totals and row count are added to the tenant's. A second call would add the same
     * database totals again.
     */
    @Override
    public void mergeTable() {
        for (Database db : databases.values()) {
            db.mergeTable();
            indexSize += db.indexSize;
            requiredIndexSize += db.requiredIndexSize;
            rowCount += db.rowCount;
        }
    }

    /**
     * Matches database names without regard to case and returns the first hit in HashMap order, or
     * null.
     */
    public Database databaseByName(String databaseName) {
        for (Map.Entry<Long, Database> entry : this.databases.entrySet()) {
            Database database = entry.getValue();
            if (StringUtils.equalsIgnoreCase(databaseName, database.getDatabaseName())) {
                return database;
            }
        }
        return null;
    }

    /**
     * Reads only the index built by refreshTablegroupIndex, so it returns null until that has run.
     */
    public Tablegroup tablegroupByName(String tablegroupName) {
        return tablegroupMap.get(tablegroupName);
    }

    /**
     * Returns the first system database that has a system tablegroup holding the table id,
     * searching in the order the databases were added.
     */
    public Database matchSystemDatabase(long tableId) {
        for (Database database : systemDatabases) {
            Tablegroup tablegroup = database.matchSystemTablegroup(tableId);
            if (tablegroup != null) {
                return database;
            }
        }
        return null;
    }


    /**
     * Rebuilds tablegroupMap from scratch. Tablegroups from all databases with the same name are
     * merged into one new Tablegroup that takes the id of the first one seen. The "oceanbase"
     * groups are collected first, so they are merged even if one has the default id, while other
     * default groups are skipped. "First" follows HashMap order, so when databases carry different
     * ids for the same name, the chosen id is not fixed.
     */
    public void refreshTablegroupIndex() {
        this.tablegroupMap.clear();
        if (MapUtils.isEmpty(this.databases)) {
            return;
        }
        Map<String, List<Tablegroup>> tablegroups = new HashMap<>();
        List<Tablegroup> oceanbaseTablegroups = new ArrayList<>();
        for (Database database : this.databases.values()) {
            for (Tablegroup tablegroup : database.getTablegroups().values()) {
                if (StringUtils.equals(tablegroup.getTablegroupName(), OCEANBASE_TABLE_GROUP_NAME)) {
                    oceanbaseTablegroups.add(tablegroup);
                } else if (tablegroup.getTablegroupId() != DEFAULT_TABLE_GROUP_ID) {
                    List<Tablegroup> tablegroupList = tablegroups.computeIfAbsent(tablegroup.name(),
                            k -> new ArrayList<>());
                    tablegroupList.add(tablegroup);
                }
            }
        }

        if (CollectionUtils.isNotEmpty(oceanbaseTablegroups)) {
            long tablegroupId = oceanbaseTablegroups.get(0).getTablegroupId();
            Tablegroup oceanbaseTablegroup = Tablegroup.of(tablegroupId, OCEANBASE_TABLE_GROUP_NAME);
            mergeTablegroupStats(oceanbaseTablegroups, oceanbaseTablegroup);
            this.tablegroupMap.put(oceanbaseTablegroup.getTablegroupName(), oceanbaseTablegroup);
        }

        tablegroups.keySet().forEach(k -> {
            List<Tablegroup> list = tablegroups.get(k);
            Tablegroup mergedTablegroup = Tablegroup.of(list.get(0).tablegroupId, k);
            mergeTablegroupStats(list, mergedTablegroup);
            this.tablegroupMap.put(k, mergedTablegroup);
        });
    }

    /**
     * Sums the counters of every source group into mergeInto and puts each source's Table objects
     * into its map without copying them. A table id found in two sources keeps the later one.
     * requiredSize is not summed here.
     */
    private void mergeTablegroupStats(List<Tablegroup> tablegroups, Tablegroup mergeInto) {
        Map<Long, Table> tables = mergeInto.getTables();
        for (Tablegroup tablegroup : tablegroups) {
            mergeInto.replicaCount += tablegroup.replicaCount;
            mergeInto.rowCount += tablegroup.rowCount;
            mergeInto.dataSize += tablegroup.dataSize;
            mergeInto.requiredDataSize += tablegroup.requiredDataSize;
            mergeInto.indexSize += tablegroup.indexSize;
            mergeInto.requiredIndexSize += tablegroup.requiredIndexSize;

            for (Map.Entry<Long, Table> entry : tablegroup.getTables().entrySet()) {
                Table table = entry.getValue();
                tables.put(table.getTableId(), table);
            }
        }
    }

    /**
     * Builds the Database from the raw record. A null argument fails inside Database.of before
     * anything is put in the map.
     */
    public void addDatabase(ObGvDatabase obDatabase) {
        Database database = Database.of(obDatabase);
        this.databases.put(obDatabase.getDatabaseId(), database);
        if (ArrayUtils.contains(systemDatabaseNames, database.getDatabaseName())) {
            systemDatabases.add(database);
        }
    }

    @Override
    public String type() {
        return "tenant_name";
    }

    @Override
    public String name() {
        return tenantName;
    }

    /**
     * Top of the tree walked by the charts: tenant, then databases, tablegroups, tables and
     * finally partitions, whose subLevel is null.
     */
    @Override
    public Map<Long, ? extends PartitionSubLeveledStats> subLevel() {
        return databases;
    }

}
