/*
 * Declares creating a consumer group and a resource plan inside a tenant. buildDirectiveConfig
 * takes no arguments, so its result can be built first and handed to createResourcePlanForUser.
 */
package com.veldevel.ocp.obops.resource;

import com.veldevel.ocp.obops.resource.model.ResourcePlanDirectiveConfig;

public interface DefaultUserResourceManagerService {
    void createConsumerGroupForUser(Long clusterId, String tenantName, String groupName, String groupType);

    void createResourcePlanForUser(Long clusterId, String tenantName,
                                   String planName, String groupName,
                                   ResourcePlanDirectiveConfig directiveConfig);

    ResourcePlanDirectiveConfig buildDirectiveConfig();
}
