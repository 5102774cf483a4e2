package com.veldevel.ocp.core.configurl.model;

/**
 * Rootserver list written to the config server, in the same JSON form as {@link RootServerInfo};
 * timestamp is in microseconds.
 */
public class RootServerInfoV2 extends RootServerInfo {
}
