/*
 * Describes a server resource check over several hosts with shared log and data directories;
 * spreadOut turns it into one single-host request per host.
 */
package com.veldevel.ocp.obops.cluster.param;

import jakarta.validation.constraints.NotEmpty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.collections4.CollectionUtils;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CheckServerResourceParam {
    @NotEmpty(message = "{error.common.field.value.not.null}")
    private List<Long> hostIdList;

    private String logDir;

    private String dataDir;

    /**
     * Example: hosts [3, 7] with dataDir /data give two params, [3] and [7], each with /data and
     * the same logDir; duplicate ids repeat, and a null or empty list returns an empty ArrayList.
     */
    public List<CheckServerResourceParam> spreadOut() {
        List<CheckServerResourceParam> params = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(hostIdList)) {
            params = hostIdList.stream()
                    .map(id -> builder().dataDir(dataDir)
                            .logDir(logDir)
                            .hostIdList(Collections.singletonList(id)).build())
                    .collect(Collectors.toList());
        }
        return params;
    }

}
