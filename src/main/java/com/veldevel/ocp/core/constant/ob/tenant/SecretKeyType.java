/*
 * Source of a tenant's secret key: internal or KMS.
 */
package com.veldevel.ocp.core.constant.ob.tenant;

public enum SecretKeyType {
    INTERNAL,
    KMS;
}
