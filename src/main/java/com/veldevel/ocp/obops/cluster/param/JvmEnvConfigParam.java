/*
 * JVM environment settings: the services involved, the maximum memory in GiB, the Java home path,
 * the restart mode and a freeze-server flag; all of them are nullable.
 */
package com.veldevel.ocp.obops.cluster.param;

import com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType;
import com.veldevel.ocp.core.constant.ob.cluster.RestartMode;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class JvmEnvConfigParam {

    private List<JvmEnvServiceType> jvmEnvServices;

    private Integer maxJvmMemoryGiB;

    private String javaHomePath;

    private RestartMode restartMode;

    private Boolean freezeServer;
}
