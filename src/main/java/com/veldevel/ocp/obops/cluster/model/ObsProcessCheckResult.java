/*
 * Reports a process check as its pid, run user, validity and an error code with arguments.
 */
package com.veldevel.ocp.obops.cluster.model;

import com.veldevel.ocp.core.i18n.ErrorCode;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ObsProcessCheckResult {

    private Integer pid;
    private String  runUser;
    /**
     * Primitive, so a builder that never sets it yields false.
     */
    private boolean valid;
    private ErrorCode errorCode;
    private Object[] args;

}
