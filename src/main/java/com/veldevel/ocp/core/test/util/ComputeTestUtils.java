/*
 * Test fixture helper that builds VPC entities with predictable ids and names.
 */
package com.veldevel.ocp.core.test.util;

import com.veldevel.ocp.core.metadb.repo.compute.host.entity.VpcEntity;

import java.util.ArrayList;
import java.util.List;

public class ComputeTestUtils {

    private ComputeTestUtils() {}

    /**
     * VPCs numbered from 1: id i and name "vpc" + i.
     */
    public static List<VpcEntity> makeVpcTestData(int count) {
        List<VpcEntity> vpcs = new ArrayList<>();
        // A count of 0 or less skips the loop and returns an empty list; 3 gives three entities.
        for (long i = 1; i <= count; i++) {
            VpcEntity vpc = new VpcEntity();
            vpc.setId(i);
            vpc.setName("vpc" + i);
            vpcs.add(vpc);
        }
        return vpcs;
    }
}
