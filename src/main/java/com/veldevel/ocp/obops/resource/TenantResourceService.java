/*
 * Declares per-tenant resource management keyed by tenant ID. It covers reading the tenant's
 * resource config and listing, creating, changing and deleting consumer groups and resource plans.
 * After creation, groups and plans are addressed by name. Plans can also be switched on or off
 * without being deleted or modified.
 */
package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.obops.resource.model.ConsumerGroup;
import com.veldevel.ocp.obops.resource.model.ObTenantResourceConfig;
import com.veldevel.ocp.obops.resource.model.ResourcePlan;
import com.veldevel.ocp.obops.resource.param.CreateConsumerGroupParam;
import com.veldevel.ocp.obops.resource.param.CreateResourcePlanParam;
import com.veldevel.ocp.obops.resource.param.ModifyConsumerGroupParam;
import com.veldevel.ocp.obops.resource.param.ModifyResourcePlanParam;

import java.util.List;

public interface TenantResourceService {

    ObTenantResourceConfig getTenantResourceConfig(Long tenantId);

    List<ConsumerGroup> listConsumerGroups(Long tenantId);

    /**
     * Only create returns the new group. Delete and modify return nothing and locate the group by
     * its name argument.
     */
    ConsumerGroup createConsumerGroup(Long tenantId, CreateConsumerGroupParam createConsumerGroupParam);

    void deleteConsumerGroup(Long tenantId, String groupName);

    void modifyConsumerGroup(Long tenantId, String groupName, ModifyConsumerGroupParam modifyConsumerGroupParam);

    List<ResourcePlan> listResourcePlans(Long tenantId);

    ResourcePlan getResourcePlan(Long tenantId, String planName);

    ResourcePlan createResourcePlan(Long tenantId, CreateResourcePlanParam resourcePlanParam);

    void deleteResourcePlan(Long tenantId, String planName);

    void modifyResourcePlan(Long tenantId, String planName, ModifyResourcePlanParam modifyResourcePlanParam);

    /**
     * Enable and disable take only the plan name, so activation stays separate from the changes
     * made through modifyResourcePlan.
     */
    void enableResourcePlan(Long tenantId, String planName);

    void disableResourcePlan(Long tenantId, String planName);
}
