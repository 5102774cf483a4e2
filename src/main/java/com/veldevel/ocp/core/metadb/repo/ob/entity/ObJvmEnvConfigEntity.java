/*
 * JVM environment settings of one cluster, tied by clusterId: Java home path, memory limit in GiB,
 * and the services listed.
 */
package com.veldevel.ocp.core.metadb.repo.ob.entity;

import com.veldevel.ocp.core.constant.ob.cluster.JvmEnvServiceType;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ObJvmEnvConfigEntity {

    private Long id;

    private Long clusterId;

    private String javaHomePath;

    /**
     * Whole GiB, e.g. 4 means 4 GiB.
     */
    private Integer maxJvmMemoryGib;

    /**
     * The builder defaults this to an empty list rather than null.
     */
    @Builder.Default
    private List<JvmEnvServiceType> jvmEnvServices = new ArrayList<>();

}
