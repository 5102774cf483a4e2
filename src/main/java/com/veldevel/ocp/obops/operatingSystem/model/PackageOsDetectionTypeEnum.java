/*
 * The two package types an OS version detection can target.
 */
package com.veldevel.ocp.obops.operatingSystem.model;

public enum PackageOsDetectionTypeEnum {
    OB,
    OBPROXY,
    ;
}
