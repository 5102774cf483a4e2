/*
 * Declares tenant metric queries. Series, a bar chart and sub-level names are driven by
 * MetricQueryParams. Table capacity is read for one named database. Raw values are read over an
 * explicit time window for one agent identity.
 */
package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.monitor.model.MetricValues;
import com.veldevel.ocp.monitor.model.chart.BarChart;
import com.veldevel.ocp.monitor.model.metric.SeriesMetricValues;
import com.veldevel.ocp.monitor.param.MetricQueryParams;
import com.veldevel.ocp.obops.cluster.model.DatabaseTablesCapacityInfo;

import java.time.OffsetDateTime;
import java.util.List;

public interface TenantResourceTrendService {
    List<SeriesMetricValues> resourceTrends(Long clusterId, Long tenantId, MetricQueryParams queryParams);

    DatabaseTablesCapacityInfo findAllTableStats(Long clusterId, Long tenantId, String dbName);

    BarChart resourceTop(Long clusterId, Long tenantId, MetricQueryParams queryParams);

    List<String> listSubLevelNames(Long clusterId, Long tenantId, MetricQueryParams queryParams);

    /**
     * Unlike the methods above, this takes an explicit start and end time, an agent identity and a
     * single stat name instead of MetricQueryParams. It returns MetricValues rather than series.
     */
    List<MetricValues> getTenantMetricValues(Long clusterId,
                                             String agentIdentity,
                                             Long tenantId,
                                             OffsetDateTime startTime,
                                             OffsetDateTime endTime,
                                             String intentStatName);

    /**
     * This takes the same inputs as getTenantMetricValues minus the stat name. It returns a flat
     * list of Double values with no timestamps attached.
     */
    List<Double> getTenantCpuUsageMetricValues(Long clusterId,
                                               String agentIdentity,
                                               Long tenantId,
                                               OffsetDateTime startTime,
                                               OffsetDateTime endTime);

}
