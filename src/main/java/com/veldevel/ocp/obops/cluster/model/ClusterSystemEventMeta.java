/*
 * Holds sets of module and event names plus a map from each module to its events.
 */
package com.veldevel.ocp.obops.cluster.model;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Data;

@Data
public class ClusterSystemEventMeta {
    Set<String> modules;
    Set<String> events;
    Map<String, List<String>> moduleToEvent;
}
