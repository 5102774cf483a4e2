/*
 * Declares the service contract for tenant parameters: looking up parameter definitions, reading a
 * tenant's current values in several views, applying changes, paging through the recorded change
 * history, and adjusting parameter lists meant for tenant creation. Only signatures appear here,
 * so all behaviour comes from the implementing class.
 */
package com.veldevel.ocp.obops.parameter;

import com.veldevel.ocp.obops.parameter.model.tenant.TenantParameter;
import com.veldevel.ocp.obops.parameter.model.tenant.TenantParameterChange;
import com.veldevel.ocp.obops.parameter.model.tenant.TenantParameterInfo;
import com.veldevel.ocp.obops.parameter.param.QueryParameterChangeParam;
import com.veldevel.ocp.obops.parameter.param.QueryTenantParameterParam;
import com.veldevel.ocp.obops.parameter.param.TenantParameterParam;

import jakarta.annotation.Nullable;

import java.util.Collection;
import java.util.List;
import java.util.Optional;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface TenantParameterService {

    List<TenantParameterInfo> listTenantParameterInfo(@Nullable String name);

    /**
     * Deprecated single-argument form; the overload below also takes an edition compatible type,
     * which may be null.
     */
    @Deprecated
    TenantParameterInfo getTenantParameterInfo(String name);

    TenantParameterInfo getTenantParameterInfo(String name, @Nullable String editionCompatibleType);

    /**
     * These overloads read a tenant's parameters by tenant id, through a query object, or limited
     * to a given collection of names.
     */
    List<TenantParameter> listTenantParameter(Long tenantId);

    List<TenantParameter> listTenantParameter(QueryTenantParameterParam param);

    List<TenantParameter> listObSystemVariables(Long tenantId);

    List<TenantParameter> listObTenantParameters(Long tenantId);

    Optional<TenantParameter> getTenantParameter(Long tenantId, String name);

    List<TenantParameter> listTenantParameter(Long tenantId, Collection<String> names);

    void modifyTenantParameter(Long tenantId, List<TenantParameterParam> param);

    Page<TenantParameterChange> listTenantParameterChange(QueryParameterChangeParam param, Pageable pageable);

    void setTypeForCreateTenantParameters(List<TenantParameterParam> params, @Nullable String type);

    void fixCreateTenantParameters(String name, List<TenantParameterParam> params);

}
