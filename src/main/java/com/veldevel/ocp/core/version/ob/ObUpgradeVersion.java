package com.veldevel.ocp.core.version.ob;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * A step of an upgrade route: the version, whether it is reached directly, and the rules that say
 * when the step needs its binary (from which versions, or to which versions).
 */
@Data
public class ObUpgradeVersion {

    private ObVersion version;
    private boolean directUpgrade;
    private boolean requireFromBinary;
    private List<ObVersion> whenComeFrom = new ArrayList<>();
    private List<ObVersion> whenUpgradedTo = new ArrayList<>();
}
