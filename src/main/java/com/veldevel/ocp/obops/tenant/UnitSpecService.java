/*
 * Declares unit spec management: create user or system specs, modify, list a page and delete them,
 * plus checks against a cluster's limit rule and data-disk quota support, and a test of whether a
 * unit config matches a stored spec entity. Specs can be looked up by name singly, as an existence
 * test, or in bulk through findAllByNameIn.
 */
package com.veldevel.ocp.obops.tenant;

import com.veldevel.ocp.core.metadb.repo.ob.entity.ObUnitSpecEntity;
import com.veldevel.ocp.obops.common.model.UnitSpec;
import com.veldevel.ocp.obops.tenant.model.UnitConfig;
import com.veldevel.ocp.obops.tenant.model.UnitSpecLimitRule;
import com.veldevel.ocp.obops.tenant.param.CreateUnitSpecParam;
import com.veldevel.ocp.obops.tenant.param.ModifyUnitSpecParam;
import com.veldevel.ocp.obops.tenant.param.QueryUnitSpecParam;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface UnitSpecService {
    UnitSpec createUnitSpec(CreateUnitSpecParam param);

    UnitSpec createSystemUnitSpec(CreateUnitSpecParam param);

    UnitSpec modifyUnitSpec(Long unitSpecId, ModifyUnitSpecParam param);

    Page<UnitSpec> listUnitSpec(QueryUnitSpecParam param, Pageable pageable);

    void deleteUnitSpec(Long unitSpecId);

    UnitSpecLimitRule getUnitSpecLimitRule(Long clusterId);

    void validateDataDiskQuotaSupported(String type, UnitSpec unitSpec);

    UnitSpec getByName(String name);

    boolean isExist(String unitSpecName);

    boolean unitConfigEqualSpec(UnitConfig unitConfig, ObUnitSpecEntity obunitSpec);

    List<ObUnitSpecEntity> findAllByNameIn(List<String> specName);
}
