package com.veldevel.ocp.core.constant;

public class OcpConstant {

    /**
     * The id of the system (classic network) VPC.
     */
    public static final Long SYSTEM_VPC_ID = 1L;

    private OcpConstant() {}
}
