/*
 * Holds a version string and two upgrade-mode flags, both false unless set.
 */
package com.veldevel.ocp.obops.common.model;

import lombok.Data;

@Data
public class UpgradeNode {

    private String obVersion;

    private boolean directUpgrade;

    private boolean replaceBinary;

}
