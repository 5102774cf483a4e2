/*
 * Declares no fields, so Lombok's equals treats every instance as equal.
 */
package com.veldevel.ocp.core.tag.model;

import lombok.Data;

@Data
public class Tag {
}
