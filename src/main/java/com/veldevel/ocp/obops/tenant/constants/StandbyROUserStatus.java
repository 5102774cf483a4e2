/*
 * Maps a stored standby read-only user status string to an enum constant by comparing it
 * case-insensitively with each constant's value.
 */
package com.veldevel.ocp.obops.tenant.constants;

import lombok.Getter;

@Getter
public enum StandbyROUserStatus {
    NO_STANDBYRO_USER("no_standbyro_user"),
    EXISTS_STANDBYRO_CREDENTIAL("exists_standbyro_credential"),
    ABSENT_STANDBYRO_CREDENTIAL("absent_standbyro_credential"),
    UNKNOWN("unknown");

    final String value;

    StandbyROUserStatus(String value) {
        this.value = value;
    }

    /**
     * Input that matches no value, including null, falls back to UNKNOWN; for example
     * "EXISTS_STANDBYRO_CREDENTIAL" still maps to EXISTS_STANDBYRO_CREDENTIAL.
     */
    public static StandbyROUserStatus fromValue(String value) {
        for (StandbyROUserStatus status : values()) {
            if (String.valueOf(status.value).equalsIgnoreCase(value)) {
                return status;
            }
        }
        return UNKNOWN;
    }
}
