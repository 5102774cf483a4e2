/*
 * Moves cluster install attributes between their JSON or param form and a task Context, stored as
 * strings under OB_* context keys. Each of the three public putAttributesInContext overloads turns
 * its input into a ClusterAttributes object and hands it to the private overload, which writes the
 * keys. getClusterAttributesFromContext reads the same keys back and rebuilds the object, parsing
 * both ports from decimal strings. A put followed by a get therefore round-trips the attributes,
 * as long as the ports are set.
 */
package com.veldevel.ocp.obops.cluster.helper;

import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.core.task.common.ContextKey;
import com.veldevel.ocp.core.util.ContextUtils;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;
import com.veldevel.ocp.obops.cluster.model.DiskPathStyle;
import com.veldevel.ocp.obops.cluster.param.CreateObClusterParam;

public class ClusterAttributesHelper {

    public static void putAttributesInContext(Context context, String attributesJson) {
        ClusterAttributes clusterAttributes = ClusterAttributes.from(attributesJson);
        putAttributesInContext(context, clusterAttributes);
    }

    /**
     * 仅在共享存储模式下，将 context 中的 log_disk_path 置空，其余场景与另一个方法相同
     */
    public static void putAttributesInContext(Context context, String attributesJson, ClusterMode clusterMode) {
        // The attributes are parsed fresh from the JSON, so clearing the log disk path here
        // changes only what goes into the context, not the stored JSON.
        ClusterAttributes clusterAttributes = ClusterAttributes.from(attributesJson);
        if (clusterMode == ClusterMode.DISTRIBUTED_SHARED_STORAGE) {
            clusterAttributes.setLogDiskPath(null);
        }
        putAttributesInContext(context, clusterAttributes);
    }

    public static void putAttributesInContext(Context context, CreateObClusterParam param) {
        ClusterAttributes attributes = param.getAttributes();
        putAttributesInContext(context, attributes);
    }

    public static ClusterAttributes getClusterAttributesFromContext(Context context) {
        String installPath = ContextUtils.getContextValue(context, ContextKey.OB_INSTALL_PATH);
        String runPath = ContextUtils.getContextValue(context, ContextKey.OB_RUN_PATH);
        String runUser = ContextUtils.getContextValue(context, ContextKey.OB_RUN_USER);
        String dataDiskPath = ContextUtils.getContextValue(context, ContextKey.OB_DATA_DISK_PATH);
        String logDiskPath = ContextUtils.getContextValue(context, ContextKey.OB_LOG_DISK_PATH);
        String diskPathStyle = ContextUtils.getContextValue(context, ContextKey.OB_DISK_PATH_STYLE);
        // The ports come back as text written by String.valueOf, so for example a port of 2881 is
        // stored as "2881" and parsed back to 2881.
        Integer sqlPort = Integer.parseInt(ContextUtils.getContextValue(context, ContextKey.OB_SQL_PORT));
        Integer svrPort = Integer.parseInt(ContextUtils.getContextValue(context, ContextKey.OB_SVR_PORT));
        return ClusterAttributes.builder()
                .installPath(installPath)
                .runPath(runPath)
                .operatingSystemUser(runUser)
                .dataDiskPath(dataDiskPath)
                .logDiskPath(logDiskPath)
                .diskPathStyle(DiskPathStyle.fromValue(diskPathStyle))
                .sqlPort(sqlPort)
                .svrPort(svrPort)
                .build();
    }

    /**
     * Deserializes the cluster's stored attributes JSON directly with JsonUtils, without going
     * through ClusterAttributes.from.
     */
    public static ClusterAttributes getClusterAttributesFromObCluster(ObClusterEntity entity) {
        return JsonUtils.fromJson(entity.getAttributesJson(), ClusterAttributes.class);
    }

    /**
     * Every write funnels through this method, so it defines the full set of context keys that
     * getClusterAttributesFromContext reads.
     */
    private static void putAttributesInContext(Context context, ClusterAttributes attributes) {
        context.put(ContextKey.OB_INSTALL_PATH, attributes.getInstallPath());
        context.put(ContextKey.OB_RUN_PATH, attributes.getRunPath());
        context.put(ContextKey.OB_RUN_USER, attributes.getOperatingSystemUser());
        context.put(ContextKey.OB_DATA_DISK_PATH, attributes.getDataDiskPath());
        context.put(ContextKey.OB_LOG_DISK_PATH, attributes.getLogDiskPath());
        // The disk path style is written only when it is set, so an earlier value under that key
        // is left as it was.
        if (attributes.getDiskPathStyle() != null) {
            context.put(ContextKey.OB_DISK_PATH_STYLE, attributes.getDiskPathStyle().toString());
        }
        context.put(ContextKey.OB_SQL_PORT, String.valueOf(attributes.getSqlPort()));
        context.put(ContextKey.OB_SVR_PORT, String.valueOf(attributes.getSvrPort()));
    }


}
