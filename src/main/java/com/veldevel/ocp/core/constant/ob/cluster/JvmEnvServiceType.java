/*
 * Services listed in an ObJvmEnvConfigEntity for a cluster's JVM environment.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum JvmEnvServiceType {
    HDFS_EXTERNAL_TABLE,
    JAVA_UDF,
    MYSQL_PLUGIN,
    ODPS_CATALOG,
    ODPS_EXTERNAL_TABLE;
}
