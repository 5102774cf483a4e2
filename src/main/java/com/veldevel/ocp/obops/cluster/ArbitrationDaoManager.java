/*
 * Declares data-access operations for arbitration service records and their groups, keyed by Long
 * ids. It covers single lookups, status writes, saves, deletes and list queries by host, group or
 * id set. Status can be written unconditionally, in bulk, or through compareAndUpdateStatus, which
 * takes the expected current status as well as the new one.
 */
package com.veldevel.ocp.obops.cluster;

import com.veldevel.ocp.core.constant.ob.arbitration.ArbitrationServiceStatus;
import com.veldevel.ocp.core.metadb.repo.arbitration.ArbitrationServiceEntity;
import com.veldevel.ocp.core.metadb.repo.arbitration.ArbitrationServiceGroupEntity;

import java.util.Collection;
import java.util.List;

public interface ArbitrationDaoManager {

    ArbitrationServiceEntity nullSafeGet(Long id);

    void updateArbitrationStatus(Long id, ArbitrationServiceStatus status);

    void batchUpdateArbitrationStatus(List<Long> ids, ArbitrationServiceStatus status);

    /**
     * Takes the status the record is expected to hold and the status to write, and returns an int
     * for callers to inspect, where updateArbitrationStatus returns nothing.
     */
    int compareAndUpdateStatus(Long id, ArbitrationServiceStatus expectedStatus, ArbitrationServiceStatus newStatus);

    ArbitrationServiceEntity save(ArbitrationServiceEntity entity);

    void deleteArbitrationService(Long id);

    void updateArbitrationGroupPriority(ArbitrationServiceGroupEntity arbitrationServiceGroupEntity);

    List<ArbitrationServiceEntity> listByHostId(Long hostId);

    /**
     * Plural companion of listByArbGroupId: takes a List of group ids so several groups are read
     * in one call.
     */
    List<ArbitrationServiceEntity> listByArbGroupIdIn(List<Long> arbGroupIds);

    List<ArbitrationServiceEntity> listByArbGroupId(Long arbGroupId);

    List<ArbitrationServiceEntity> listByIdIn(Collection<Long> ids);

    List<ArbitrationServiceEntity> listAll();
}
