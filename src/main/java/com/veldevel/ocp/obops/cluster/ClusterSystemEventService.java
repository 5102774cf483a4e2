/*
 * Declares access to cluster system events: metadata and paged queries filtered by time range,
 * levels and event names, plus calls that sync system events and server events. Every method is
 * keyed by a primitive long cluster ID, so a null ID cannot be passed.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.obops.cluster.model.ClusterSystemEvent;
import com.veldevel.ocp.obops.cluster.model.ClusterSystemEventMeta;

import java.time.OffsetDateTime;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ClusterSystemEventService {

    ClusterSystemEventMeta findSystemEventMeta(long clusterId);

    Page<ClusterSystemEvent> findSystemEvents(long clusterId, OffsetDateTime startTime, OffsetDateTime endTime,
            List<String> levels, List<String> eventNames, Pageable pageable);

    void syncSystemEvents(long clusterId);

    void syncServerEvents(long clusterId);

}
