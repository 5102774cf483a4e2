/*
 * Mutable holder that pairs a server's IP and port with one parameter value; equality compares all
 * three fields.
 */
package com.veldevel.ocp.obops.parameter.model;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class ServerParameterValue {
    String svrIp;
    Integer svrPort;
    String value;
}
