/*
 * Contract for managing arbitration service groups, each addressed by a Long id once created.
 * Create, modify and get return the resulting group directly, while upgrade returns a
 * TaskInstance, so its outcome is followed through the task engine rather than through the return
 * value.
 */
package com.veldevel.ocp.obops.arbitration;

import com.veldevel.ocp.core.constant.ob.arbitration.ArbitrationServiceStatus;
import com.veldevel.ocp.core.task.engine.model.TaskInstance;
import com.veldevel.ocp.obops.arbitration.model.ArbitrationServiceGroup;
import com.veldevel.ocp.obops.arbitration.param.CreateArbitrationServiceGroupParam;
import com.veldevel.ocp.obops.arbitration.param.ModifyArbitrationServiceGroupParam;
import com.veldevel.ocp.obops.arbitration.param.UpgradeArbitrationServiceGroupParam;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ArbitrationGroupService {

    ArbitrationServiceGroup createArbitrationServiceGroup(CreateArbitrationServiceGroupParam param);

    ArbitrationServiceGroup modifyArbitrationServiceGroup(Long id,
            ModifyArbitrationServiceGroupParam param);

    ArbitrationServiceGroup getArbitrationServiceGroup(Long id);

    /**
     * Filters groups by name and by a list of statuses, and returns the single Spring Data page
     * that pageable selects.
     */
    Page<ArbitrationServiceGroup> listArbitrationServiceGroups(
            String name,
            List<ArbitrationServiceStatus> statuses, Pageable pageable);

    void deleteArbitrationServiceGroup(Long id);

    TaskInstance upgradeArbitrationServiceGroup(Long id,
            UpgradeArbitrationServiceGroupParam param);

}
