/*
 * Tests AllTenantPartitionStats, a tenant tree of databases, tablegroups, tables and partitions
 * that collects per-replica sizes. Replicas are attached to tables with addObReplica, refreshStats
 * then sums counters up every level, and mergeTable folds index tables into the table they index.
 * Name lookups and a tenant-wide tablegroup index let callers find nodes, and valueByMetric turns
 * a node's counters into a chart bar for a named metric. Each test starts from the same tree built
 * in the constructor.
 */
package com.veldevel.ocp.obops.resource.model;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;
import static org.assertj.core.api.Assertions.tuple;

import com.veldevel.ocp.core.exception.UnexpectedException;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.monitor.model.chart.BarChart.Bar;
import com.veldevel.ocp.obops.resource.model.AllTenantPartitionStats.Database;
import com.veldevel.ocp.obops.resource.model.AllTenantPartitionStats.Partition;
import com.veldevel.ocp.obops.resource.model.AllTenantPartitionStats.Table;
import com.veldevel.ocp.obops.resource.model.AllTenantPartitionStats.Tablegroup;
import com.veldevel.ocp.obsdk.operator.resource.model.ObGvDatabase;
import com.veldevel.ocp.obsdk.operator.resource.model.ObPartition;
import com.veldevel.ocp.obsdk.operator.resource.model.ObPartitionReplica;
import com.veldevel.ocp.obsdk.operator.resource.model.ObSubPartition;
import com.veldevel.ocp.obsdk.operator.resource.model.ObTable;
import com.veldevel.ocp.obsdk.operator.resource.model.ObTablegroup;

import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

class AllTenantPartitionStatsTest {

    /**
     * JUnit creates a new instance for each test method by default, so these fields and the tree
     * give every test fresh counters.
     */
    private final AllTenantPartitionStats tenant = new AllTenantPartitionStats();
    private final Tablegroup tg1 = Tablegroup.of(tablegroup(1001L, "tg1"));
    /**
     * orders has one partition level, events two, plain none.
     */
    private final Table orders = table(1L, "orders", 1);
    private final Table events = table(2L, "events", 2);
    private final Table plain = table(3L, "plain", 0);

    /**
     * Builds db1 holding tg1 with orders (p0, p1) and events (p0 with sub-partition sp0), and puts
     * plain in the group named __non_tablegroup__, which the database supplies without it being
     * added.
     */
    AllTenantPartitionStatsTest() {
        tenant.setTenantName("t1");
        Database db1 = addDatabase(500001L, "db1");
        db1.addTablegroup(tg1);
        orders.addObPartition(partition(0L, "p0"));
        orders.addObPartition(partition(1L, "p1"));
        events.addObPartition(partition(0L, "p0"));
        ObSubPartition sp0 = new ObSubPartition();
        sp0.setSubPartId(0L);
        sp0.setSubPartName("sp0");
        events.addObSubPartition(sp0);
        tg1.addTable(orders);
        tg1.addTable(events);
        db1.tablegroupByName("__non_tablegroup__").addTable(plain);
    }

    @Test
    void replicaGoesToItsPartitionSubPartitionOrTheTable() {
        // Replica arguments are partition id, partId, subPartId, rows, data size and required
        // size.
        Partition p1 = orders.addObReplica(replica(11, 1L, null, 5, 1, 2));
        Partition sub = events.addObReplica(replica(20, 0L, 0L, 7, 3, 4));
        Partition none = plain.addObReplica(replica(0, null, null, 10, 5, 6));
        // partId 7 matches no partition of orders.
        Partition unknown = orders.addObReplica(replica(99, 7L, null, 8, 9, 9));

        // The returned partition is kept under the replica's partition id 11 and named after the
        // matching partId 1, p1.
        assertThat(orders.getPartitions().get(11L)).isSameAs(p1);
        assertThat(p1).extracting("partitionName", "replicaCount", "requiredSize").containsExactly("p1", 1L, 2L);
        // A two-level replica's name joins the partition and sub-partition names with "s": p0 + s
        // + sp0.
        assertThat(sub.getPartitionName()).isEqualTo("p0ssp0");
        // A table with no partition level collects its replicas under one fixed partition name.
        assertThat(none.getPartitionName()).isEqualTo("__non_partitioned__");
        // A replica whose partId matches nothing returns null and creates no entry.
        assertThat(unknown).isNull();
        assertThat(orders.getPartitions()).doesNotContainKey(99L);
        // Before refreshStats the table's counters hold only that unmatched replica, one replica
        // with 8 rows and 9 bytes; p1's replica is not yet counted.
        assertThat(orders).extracting("replicaCount", "rowCount", "dataSize").containsExactly(1L, 8L, 9L);
    }

    @Test
    void refreshStatsSumsEveryLevelRequiredSizesIncluded() {
        for (int i = 0; i < 3; i++) {
            // Three copies of partition 10: replica counts and sizes add up, but rows are not
            // multiplied.
            orders.addObReplica(replica(10, 0L, null, 100, 20, 30));
        }
        orders.addObReplica(replica(11, 1L, null, 5, 1, 2));
        events.addObReplica(replica(20, 0L, 0L, 7, 3, 4));
        plain.addObReplica(replica(0, null, null, 10, 5, 6));

        tenant.refreshStats();

        String[] counters = {"replicaCount", "rowCount", "dataSize", "requiredDataSize", "requiredSize"};
        // Partition 10: 3 replicas, 100 rows, 3 × 20 = 60 data, 3 × 30 = 90 required, and
        // requiredSize equals requiredDataSize as no index exists.
        assertThat(orders.getPartitions().get(10L)).extracting(counters).containsExactly(3L, 100L, 60L, 90L, 90L);
        // orders adds partition 11: 3+1 replicas, 100+5 rows, 60+1 data, 90+2 required.
        assertThat(orders).extracting(counters).containsExactly(4L, 105L, 61L, 92L, 92L);
        // tg1 sums orders and events: 92 + 4 = 96.
        assertThat(tg1.getRequiredSize()).isEqualTo(96);
        // The tenant adds plain to tg1's tables: 4+1+1 replicas, 105+7+10 rows, 61+3+5 data and
        // 92+4+6 required.
        assertThat(tenant).extracting(counters).containsExactly(6L, 122L, 69L, 102L, 102L);
        // The tenant's disk-used bar is its total required size, labeled with the tenant name.
        assertThat(tenant.valueByMetric("ob_tenant_disk_used")).extracting("name", "value").containsExactly("t1", 102D);
    }

    @Test
    void mergeTableFoldsIndexTablesIntoTheirDataTable() {
        // dataTableId 1 marks this table as an index of orders.
        Table index = table(4L, "idx_orders", 0);
        index.setDataTableId(1L);
        tg1.addTable(index);
        orders.addObReplica(replica(10, 0L, null, 50, 20, 30));
        index.addObReplica(replica(0, null, null, 50, 8, 9));
        // Stats are refreshed first so the index's counters are filled before it is folded in.
        tenant.refreshStats();

        tenant.mergeTable();

        // The index leaves the tablegroup's table map and becomes one of orders' indices.
        assertThat(tg1.getTables()).containsOnlyKeys(1L, 2L);
        assertThat(orders.getIndices()).extracting("name", "rowCount", "dataSize", "requiredSize")
                .containsExactly(tuple("idx_orders", 50L, 8L, 9L));
        // Rows add up, 50 + 50 = 100, while the index's data and required sizes go to separate
        // index counters.
        assertThat(orders).extracting("rowCount", "indexSize", "requiredIndexSize").containsExactly(100L, 8L, 9L);
        // The index size also reaches the tablegroup and the tenant.
        assertThat(tg1.getIndexSize()).isEqualTo(8);
        assertThat(tenant).extracting("indexSize", "requiredIndexSize").containsExactly(8L, 9L);
        Bar bar = orders.getDataSizeChart();
        // The bar keeps orders' own data, 20, apart from the index data, 8, and lists each index
        // by name.
        assertThat(bar).extracting("value", "indexValue").containsExactly(20D, 8D);
        assertThat(bar.getIndexes()).extracting("name", "value").containsExactly(tuple("idx_orders", 8D));
    }

    @Test
    void lookUpsFindNodesByNameAndSystemTableId() {
        // Adds a second database with another tablegroup also named tg1, and a database named
        // oceanbase holding table 1099.
        Database db2 = addDatabase(500002L, "db2");
        Tablegroup otherTg1 = Tablegroup.of(1002L, "tg1");
        otherTg1.addTable(table(5L, "users", 0));
        db2.addTablegroup(otherTg1);
        Database oceanbase = addDatabase(201L, "oceanbase");
        Tablegroup system = Tablegroup.of(2001L, "oceanbase");
        system.addTable(table(1099L, "__all_table", 0));
        oceanbase.addTablegroup(system);

        // Database and table names match regardless of case, tablegroup names only exactly.
        Database db1 = tenant.databaseByName("DB1");
        assertThat(db1.tablegroupByName("tg1")).isSameAs(tg1);
        assertThat(db1.tablegroupByName("TG1")).isNull();
        // tableByName finds plain though it sits in __non_tablegroup__, so that group is searched
        // as well.
        assertThat(db1.tableByName("PLAIN")).isSameAs(plain);
        assertThat(tg1.tableByName("events")).isSameAs(events);
        // matchSystemDatabase returns the oceanbase database for its table id 1099; the ordinary
        // table id 1 gives null.
        assertThat(tenant.matchSystemDatabase(1099L)).isSameAs(oceanbase);
        assertThat(tenant.matchSystemDatabase(1L)).isNull();

        // The tenant-wide tablegroup index is empty until refreshTablegroupIndex is called.
        assertThat(tenant.tablegroupByName("tg1")).isNull();
        tenant.refreshTablegroupIndex();
        // Tablegroups sharing a name across databases merge into one entry holding tables 1, 2 and
        // 5.
        assertThat(tenant.tablegroupByName("tg1").getTables()).containsOnlyKeys(1L, 2L, 5L);
        assertThat(tenant.tablegroupByName("oceanbase").getTablegroupId()).isEqualTo(2001L);
        // The __non_tablegroup__ groups are left out of the index.
        assertThat(tenant.tablegroupByName("__non_tablegroup__")).isNull();
    }

    @Test
    void metricPicksItsBarAndAnUnknownOneIsRejected() {
        orders.addObReplica(replica(10, 0L, null, 100, 20, 30));
        orders.addObReplica(replica(10, 0L, null, 100, 20, 30));
        tenant.refreshStats();

        // Two copies of partition 10: data 2 × 20 = 40, the same with indexes as there are none,
        // disk used 2 × 30 = 60, 100 rows and 2 replicas.
        assertThat(Stream.of("ob_tenant_data_size", "ob_tenant_data_index_size", "ob_tenant_disk_used",
                "ob_tenant_row_count", "ob_tenant_partition_replica_count").map(orders::valueByMetric))
                .extracting(Bar::getValue).containsExactly(40D, 40D, 60D, 100D, 2D);
        // Partition names match regardless of case, and a partition bar reports indexValue -1.
        assertThat(orders.partitionByName("P0").valueByMetric("ob_tenant_disk_used"))
                .extracting("name", "value", "indexValue").containsExactly("p0", 60D, -1D);
        // An unknown metric name throws UnexpectedException with COMMON_UNEXPECTED.
        assertThatThrownBy(() -> tenant.valueByMetric("ob_tenant_cpu"))
                .isInstanceOfSatisfying(UnexpectedException.class,
                        e -> assertThat(e.getErrorCode()).isEqualTo(ErrorCodes.COMMON_UNEXPECTED));
    }

    /**
     * Registers a database and returns the node the tenant created for it, looked up by id.
     */
    private Database addDatabase(long id, String name) {
        ObGvDatabase database = new ObGvDatabase();
        database.setDatabaseId(id);
        database.setDatabaseName(name);
        tenant.addDatabase(database);
        return tenant.getDatabases().get(id);
    }

    private static ObTablegroup tablegroup(long id, String name) {
        ObTablegroup tablegroup = new ObTablegroup();
        tablegroup.setTablegroupId(id);
        tablegroup.setTablegroupName(name);
        return tablegroup;
    }

    private static Table table(long id, String name, int partLevel) {
        ObTable table = new ObTable();
        table.setTableId(id);
        table.setTableName(name);
        table.setPartLevel((byte) partLevel);
        return Table.of(table);
    }

    private static ObPartition partition(long id, String name) {
        ObPartition partition = new ObPartition();
        partition.setPartId(id);
        partition.setPartName(name);
        return partition;
    }

    /**
     * twoPart is set only when a sub-partition id is given, keeping the flag consistent with the
     * ids.
     */
    private static ObPartitionReplica replica(long partitionId, Long partId, Long subPartId, long rows, long data,
            long required) {
        ObPartitionReplica replica = new ObPartitionReplica();
        replica.setPartitionId(partitionId);
        replica.setPartId(partId);
        replica.setSubPartId(subPartId);
        replica.setTwoPart(subPartId != null);
        replica.setRowCount(rows);
        replica.setDataSize(data);
        replica.setRequiredSize(required);
        return replica;
    }
}
