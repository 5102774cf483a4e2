/*
 * Fieldless @Data type: any two instances compare equal.
 */
package com.veldevel.ocp.core.task.engine.model;

import lombok.Data;

@Data
public class TaskInstance {
}
