/*
 * Declares time-window queries for one cluster. One returns metric series for a target, and the
 * other returns cluster resource events over the same window. Both name the target by a name and
 * type pair.
 */
package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.monitor.model.metric.SeriesMetricValues;
import com.veldevel.ocp.obops.cluster.model.ClusterResourceEvent;

import java.time.OffsetDateTime;
import java.util.List;

public interface ClusterResourceTrendService {

    List<SeriesMetricValues> resourceTrends(Long clusterId, OffsetDateTime startTime, OffsetDateTime endTime,
            String targetName, String targetType, String dimension);

    List<ClusterResourceEvent> resourceTrendEvents(Long clusterId, OffsetDateTime startTime, OffsetDateTime endTime,
            String targetName, String targetType, String metricType);
}
