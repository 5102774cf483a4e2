/*
 * Describes the resource check for one host: its id and IP, whether the check succeeded, memory
 * and log disk sizes, and the log and data disk mount paths.
 */
package com.veldevel.ocp.obops.cluster.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class CheckServerResourceResult {

    private Long hostId;

    private String hostIp;

    private boolean checkSuccess;

    private Long memoryBytes;

    private Long logDiskBytes;

    private String logDiskMountPath;

    private String dataDiskMountPath;

    /**
     * A failed result carries only the host identity, and every size and path field stays null.
     */
    public static CheckServerResourceResult failedResult(Long hostId) {
        return CheckServerResourceResult.builder().hostId(hostId).checkSuccess(false).build();
    }

    public static CheckServerResourceResult failedResult(Long hostId, String hostIp) {
        return CheckServerResourceResult.builder().hostId(hostId).hostIp(hostIp).checkSuccess(false).build();
    }
}
