/*
 * Ties one package name and OS to the list of zone names it covers.
 */
package com.veldevel.ocp.obops.common.param;

import java.util.List;

import lombok.Data;

@Data
public class UpgradeZoneRpm {

    private String rpmName;

    private String packageOperatingSystem;

    private List<String> zoneNameList;
}
