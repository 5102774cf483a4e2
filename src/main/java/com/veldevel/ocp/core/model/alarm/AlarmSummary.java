/*
 * Declares no fields, so Lombok's equals treats every instance as equal.
 */
package com.veldevel.ocp.core.model.alarm;

import lombok.Data;

@Data
public class AlarmSummary {
}
