/*
 * Round-trips ClusterAttributes through JSON, a task Context, a CreateObClusterParam and an
 * ObClusterEntity, checks that only the shared-storage mode drops the log disk path, and pins how
 * lenient ClusterAttributes.from is with bad or unknown JSON.
 */
package com.veldevel.ocp.obops.cluster.helper;

import static org.assertj.core.api.Assertions.assertThat;

import com.veldevel.ocp.common.json.JsonUtils;
import com.veldevel.ocp.core.constant.ob.cluster.ClusterMode;
import com.veldevel.ocp.core.metadb.repo.ob.entity.ObClusterEntity;
import com.veldevel.ocp.core.task.common.Context;
import com.veldevel.ocp.core.task.common.ContextKey;
import com.veldevel.ocp.obops.cluster.model.ClusterAttributes;
import com.veldevel.ocp.obops.cluster.model.DiskPathStyle;
import com.veldevel.ocp.obops.cluster.param.CreateObClusterParam;

import org.junit.jupiter.api.Test;

class ClusterAttributesHelperTest {

    /**
     * Positional arguments, as the context text below shows, are install path, run path, run user,
     * data disk path, log disk path, disk path style, SQL port and server port.
     */
    private static final ClusterAttributes ATTRIBUTES = new ClusterAttributes("/home/admin/ob", "/home/admin/run",
            "admin", "/data/1", "/data/log1", DiskPathStyle.OBD, 2881, 2882);
    private static final String JSON = JsonUtils.toJsonString(ATTRIBUTES);

    @Test
    void putsAttributesInTheTaskContextAndReadsThemBack() {
        Context context = new Context();
        ClusterAttributesHelper.putAttributesInContext(context, JSON);
        // The expected text fixes both the eight context keys and their sorted order, with ports
        // written as plain numbers.
        assertThat(context).hasToString("{OB_DATA_DISK_PATH=/data/1, OB_DISK_PATH_STYLE=OBD, "
                + "OB_INSTALL_PATH=/home/admin/ob, OB_LOG_DISK_PATH=/data/log1, OB_RUN_PATH=/home/admin/run, "
                + "OB_RUN_USER=admin, OB_SQL_PORT=2881, OB_SVR_PORT=2882}");
        assertThat(ClusterAttributesHelper.getClusterAttributesFromContext(context)).isEqualTo(ATTRIBUTES);

        CreateObClusterParam param = new CreateObClusterParam();
        param.setAttributes(ATTRIBUTES);
        Context fromParam = new Context();
        ClusterAttributesHelper.putAttributesInContext(fromParam, param);
        // Filling from the param must give a context identical to the one filled from JSON.
        assertThat(fromParam).hasToString(context.toString());

        ObClusterEntity cluster = ObClusterEntity.builder().attributesJson(JSON).build();
        assertThat(ClusterAttributesHelper.getClusterAttributesFromObCluster(cluster)).isEqualTo(ATTRIBUTES);
    }

    @Test
    void dropsTheLogDiskPathOnlyForSharedStorage() {
        Context sharedNothing = new Context();
        ClusterAttributesHelper.putAttributesInContext(sharedNothing, JSON, ClusterMode.DISTRIBUTED_SHARED_NOTHING);
        assertThat(sharedNothing.get(ContextKey.OB_LOG_DISK_PATH)).isEqualTo("/data/log1");

        Context sharedStorage = new Context();
        ClusterAttributesHelper.putAttributesInContext(sharedStorage, JSON, ClusterMode.DISTRIBUTED_SHARED_STORAGE);
        // Under shared storage the log path key is absent, and reading back yields the same
        // attributes with only logDiskPath null.
        assertThat(sharedStorage.get(ContextKey.OB_LOG_DISK_PATH)).isNull();
        ClusterAttributes expected = ClusterAttributes.from(JSON);
        expected.setLogDiskPath(null);
        assertThat(ClusterAttributesHelper.getClusterAttributesFromContext(sharedStorage)).isEqualTo(expected);
    }

    @Test
    void readsAttributesFromJsonAndNothingAsEmptyAttributes() {
        // Unknown properties are ignored and absent ones keep their defaults, so the result equals
        // a builder set with just three fields.
        assertThat(ClusterAttributes.from("{\"installPath\":\"/ob\",\"sqlPort\":2881,\"diskPathStyle\":\"DEFAULT\","
                + "\"unknown\":1}")).isEqualTo(ClusterAttributes.builder().installPath("/ob").sqlPort(2881)
                .diskPathStyle(DiskPathStyle.DEFAULT).build());
        // Null, blank and malformed input all give empty attributes instead of an exception.
        for (String json : new String[] {null, " ", "{not json"}) {
            assertThat(ClusterAttributes.from(json)).isEqualTo(new ClusterAttributes());
        }
    }
}
