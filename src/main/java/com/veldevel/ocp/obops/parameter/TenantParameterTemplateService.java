/*
 * Declares the contract for tenant parameter templates: paged search, lookup of the template tied
 * to a tenant and load type, and create, read, update and delete by id. It also converts between a
 * template and a file, exporting one as a Spring Resource and parsing one from an uploaded
 * multipart file.
 */
package com.veldevel.ocp.obops.parameter;

import com.veldevel.ocp.core.constant.ob.LoadType;
import com.veldevel.ocp.obops.parameter.model.tenant.TenantParameterTemplate;
import com.veldevel.ocp.obops.parameter.param.QueryTenantLoadTypeRequest;
import com.veldevel.ocp.obops.parameter.param.QueryTenantParameterTemplateParam;
import com.veldevel.ocp.obops.parameter.param.TenantParameterTemplateParam;
import com.veldevel.ocp.obops.tenant.model.TenantLoadTypeParameterTemplate;

import java.util.Optional;

import org.springframework.core.io.Resource;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.web.multipart.MultipartFile;

public interface TenantParameterTemplateService {

    Page<TenantParameterTemplate> listTemplates(QueryTenantParameterTemplateParam params, Pageable pageable);

    /**
     * This overload takes no Pageable, so any paging must be carried inside the request object.
     */
    Page<TenantLoadTypeParameterTemplate> listTemplates(QueryTenantLoadTypeRequest request);

    Optional<TenantLoadTypeParameterTemplate> getTenantLoadTypeTemplate(Long tenantId, LoadType loadType);

    TenantParameterTemplate findTemplate(Long id);

    TenantParameterTemplate createTemplate(TenantParameterTemplateParam param);

    TenantParameterTemplate updateTemplate(Long id, TenantParameterTemplateParam param);

    void deleteTemplate(Long id);

    Resource exportTenantParameterTemplate(Long id);

    TenantParameterTemplate parseTenantParameterTemplateFile(MultipartFile file);
}
