package com.veldevel.ocp.core.common;

import lombok.Data;

@Data
public class OcpClusterView {

    private Long id;

}
