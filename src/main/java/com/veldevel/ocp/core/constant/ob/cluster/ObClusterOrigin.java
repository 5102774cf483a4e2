/*
 * Origin of a managed cluster record: CREATED or TAKEOVER, as named.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum ObClusterOrigin {
    CREATED,
    TAKEOVER;
}
