/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obsdk.connector;

import lombok.Data;

@Data
public class ObServerAddr {
}
