package com.veldevel.ocp.obops.common.param;

import java.util.List;

import lombok.Data;

@Data
public class UpgradeObClusterParam {

    private String destVersion;

    /**
     * Left null when absent, because a null list marks the legacy request form.
     */
    private List<UpgradeZoneRpm> zoneRpmList;

    /**
     * Legacy form: one OS for every zone.
     */
    private String operatingSystem;
}
