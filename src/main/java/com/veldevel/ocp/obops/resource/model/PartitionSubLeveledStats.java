/*
 * Describes one level in a tree of partition statistics. Each node exposes counters, setters, bar
 * charts and a map of child levels keyed by id. refreshStats rolls the counters up from the leaves
 * to this node, and valueByMetric picks the bar chart for a metric name.
 */
package com.veldevel.ocp.obops.resource.model;

import com.veldevel.ocp.core.exception.UnexpectedException;
import com.veldevel.ocp.core.i18n.ErrorCodes;
import com.veldevel.ocp.monitor.model.chart.BarChart;

import java.util.Map;

import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.Validate;

public interface PartitionSubLeveledStats {
    
    String type();
    
    String name();

    long getReplicaCount();

    long getRowCount();

    long getDataSize();

    long getRequiredDataSize();

    long getRequiredSize();

    long getIndexSize();

    long getRequiredIndexSize();
    
    BarChart.Bar getDataSizeChart();

    BarChart.Bar getRequiredSizeChart();

    BarChart.Bar getRowCountChart();

    BarChart.Bar getReplicaCountChart();

    void mergeTable();

    void setReplicaCount(long replicaCount);

    void setRowCount(long rowCount);

    void setDataSize(long dataSize);

    void setRequiredDataSize(long requiredDataSize);

    void setRequiredSize(long requiredSize);

    void setIndexSize(long indexSize);

    void setRequiredIndexSize(long requiredIndexSize);

    Map<Long, ? extends PartitionSubLeveledStats> subLevel();

    /**
     * Recursively refreshes the sub levels and sums their stats into this level. A leaf level only copies its
     * required size into the required data size.
     */
    default void refreshStats() {
        Map<Long, ? extends PartitionSubLeveledStats> subLevel = subLevel();
        if (MapUtils.isEmpty(subLevel)) {
            setRequiredDataSize(getRequiredSize());
            return;
        }
        // The sums start at zero and replace this level's stored values, so any earlier totals on
        // a non-leaf level are overwritten.
        long replicaCount = 0L;
        long rowCount = 0L;
        long dataSize = 0L;
        long requiredDataSize = 0L;
        for (Map.Entry<Long, ? extends PartitionSubLeveledStats> entry : subLevel.entrySet()) {
            PartitionSubLeveledStats child = entry.getValue();
            // Each child is refreshed before its values are read, so deeper levels are summed
            // first.
            child.refreshStats();
            replicaCount += child.getReplicaCount();
            rowCount += child.getRowCount();
            dataSize += child.getDataSize();
            // The children's required size, not their required data size, is summed here. Two
            // leaves with required sizes 10 and 30 give this level a required data size and a
            // required size of 40.
            requiredDataSize += child.getRequiredSize();
        }
        setReplicaCount(replicaCount);
        setRowCount(rowCount);
        setDataSize(dataSize);
        setRequiredDataSize(requiredDataSize);
        // Once refreshed, a non-leaf level always has its required size equal to its required data
        // size.
        setRequiredSize(requiredDataSize);
    }

    default BarChart.Bar valueByMetric(String metric) {
        // A null metric makes Validate throw NullPointerException, and an empty one makes it throw
        // IllegalArgumentException.
        Validate.notEmpty(metric, "parameter metric require not empty");
        switch (metric) {
            // Both data metrics, with and without index, return the same data size chart. Any name
            // not listed falls to the UnexpectedException below.
            case "ob_tenant_data_index_size":
            case "ob_tenant_data_size":
                return getDataSizeChart();
            case "ob_tenant_disk_used":
                return getRequiredSizeChart();
            case "ob_tenant_row_count":
                return getRowCountChart();
            case "ob_tenant_partition_replica_count":
                return getReplicaCountChart();
            default:
                throw new UnexpectedException(ErrorCodes.COMMON_UNEXPECTED, "invalid metric " + metric);
        }
    }

}
