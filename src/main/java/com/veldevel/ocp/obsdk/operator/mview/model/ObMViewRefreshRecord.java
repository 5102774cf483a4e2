/*
 * Declares no fields; Lombok supplies only equals, hashCode, toString and a constructor.
 */
package com.veldevel.ocp.obsdk.operator.mview.model;

import lombok.Data;

@Data
public class ObMViewRefreshRecord {
}
