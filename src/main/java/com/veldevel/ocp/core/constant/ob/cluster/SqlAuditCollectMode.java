/*
 * Which SQL audit records are collected: all of them, or slow ones.
 */
package com.veldevel.ocp.core.constant.ob.cluster;

public enum SqlAuditCollectMode {
    ALL,
    SLOW;
}
