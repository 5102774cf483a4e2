/*
 * Wraps a single boxed recovery delay that stays null until set.
 */
package com.veldevel.ocp.obsdk.accessor.standby.model;

import lombok.Data;

@Data
public class ObLogRestoreSource {

    /**
     * In microseconds.
     */
    private Long recoveryDelay;
}
