/*
 * Lombok data class with no fields, so all instances are interchangeable.
 */
package com.veldevel.ocp.obsdk.operator.cluster.dto;

import lombok.Data;

@Data
public class OcpAlarmMViewRefreshResultDTO {
}
