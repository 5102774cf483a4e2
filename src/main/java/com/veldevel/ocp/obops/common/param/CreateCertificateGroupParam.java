/*
 * Request body holding the name and description of a new certificate group.
 */
package com.veldevel.ocp.obops.common.param;

import lombok.Data;

@Data
public class CreateCertificateGroupParam {

    private String name;

    private String description;
}
