/*
 * Outcome of validating KMS TDE settings: valid or invalid only.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum KmsTdeInfoValidateResult {
    VALID,
    INVALID;
}
