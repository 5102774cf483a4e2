/*
 * Field-less Lombok @Data class, so any two instances compare equal.
 */
package com.veldevel.ocp.obsdk.util.model;

import lombok.Data;

@Data
public class ObConfigMoment {
}
